package com.bykv.vk.component.ttvideo.player;

import android.content.Context;

import com.bykv.vk.component.ttvideo.playerwrapper.MediaPlayerWrapper;

/**
 * Stand-in for the video engine's player client (a video engine, not rebuilt): it can be made
 * only with a player and a context.
 */
public class TTPlayerClient {
    private TTPlayerClient() {
    }

    public static TTPlayerClient create(MediaPlayerWrapper player, Context context) {
        if (player == null || context == null) {
            throw new IllegalStateException("no player or context for the player client");
        }
        return new TTPlayerClient();
    }

    public void release() {
    }
}
