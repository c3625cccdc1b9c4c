package com.bykv.vk.component.ttvideo.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the video engine's event uploader (a video engine, not rebuilt): keeps the events
 * it is given, as "name value".
 */
public class VideoEventEngineUploader {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void onEvent(String name, Object value) {
        events.add(name + " " + value);
    }
}
