package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Bytedance ad SDK (an ad service, not rebuilt): init succeeds for a non-empty
 * app id and fails otherwise; it keeps the config it was last given.
 */
public class TTAdSdk {
    public interface InitCallback {
        void fail(int code, String msg);

        void success();
    }

    private static volatile boolean initSuccess;
    public static volatile TTAdConfig config;

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        initSuccess = adConfig.getAppId() != null && !adConfig.getAppId().isEmpty();
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }
}
