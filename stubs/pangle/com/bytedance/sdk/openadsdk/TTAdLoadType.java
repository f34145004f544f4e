/* Stand-in for the Pangle ad SDK's TTAdLoadType (an ad service, not rebuilt): what a load is for. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
