package com.bykv.vk.component.ttvideo.playerwrapper;

/**
 * Stand-in for the video engine's wrapper around Android's media player.
 */
public class MediaPlayerWrapper {
}
