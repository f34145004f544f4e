/* Stand-in for the Pangle ad SDK's TTAdDislike (an ad service, not rebuilt): the dislike callback type. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
