package com.bykv.vk.openvk.component.video.api.f;

import android.util.Log;

/**
 * Stand-in for the video API's logger: a tag and message parts, joined.
 */
public class c_2 {
    public static void b(String tag, Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.d(tag, message.toString());
    }
}
