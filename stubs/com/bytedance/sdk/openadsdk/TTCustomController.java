package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Bytedance ad SDK's privacy controller, which the app overrides.
 */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean alist() {
        return true;
    }
}
