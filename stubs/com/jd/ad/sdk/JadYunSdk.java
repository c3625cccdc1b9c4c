package com.jd.ad.sdk;

import android.app.Application;

/**
 * Stand-in for the Jingdong ad SDK (an ad service, not rebuilt): keeps the config it was given.
 */
public class JadYunSdk {
    public static volatile JadYunSdkConfig config;

    public static void init(Application application, JadYunSdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
