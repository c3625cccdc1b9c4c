package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the Tencent ad SDK (an ad service, not rebuilt): keeps the app id it was given.
 */
public class GDTAdSdk {
    public static volatile String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
