package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

/**
 * Stand-in for the video API's global settings: the context it was set up with (none until the
 * host sets one) and its debug flag.
 */
public class b_2 {
    private static volatile Context context;
    private static volatile boolean debug;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static boolean f() {
        return debug;
    }
}
