package com.miui.zeus.mimo.sdk.video.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * Stand-in for the ad network SDK's feed video player (a renderer, not rebuilt): a plain VideoView that
 * plays the cached file and reports start, pause, resume, completion and clicks to its listener.
 * l() starts or resumes, i() pauses.
 */
public class FeedVideoView extends VideoView {
    public interface f_2 {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void a();

        void a(View clickView);
    }

    private f_2 listener;
    private boolean started;

    public FeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(mp -> listener.a());
        setOnClickListener(v -> listener.a(v));
    }

    public void setVideoListener(f_2 listener) {
        this.listener = listener;
    }

    public void l() {
        if (isPlaying()) {
            return;
        }
        start();
        if (started) {
            listener.onVideoResume();
        } else {
            started = true;
            listener.onVideoStart();
        }
    }

    public void i() {
        if (isPlaying()) {
            pause();
            listener.onVideoPause();
        }
    }
}
