/* Stand-in for the Pangle ad SDK's TTAdConstant (an ad service, not rebuilt): the constants called. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
