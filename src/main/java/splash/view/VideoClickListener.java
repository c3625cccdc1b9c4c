/*
 * A click listener for the splash video: its constructor keeps nothing of the video view, and a
 * tap on it has no effect.
 */
package splash.view;

import android.view.View;

import video.view.SplashVideoView;

public class VideoClickListener implements View.OnClickListener {
    public VideoClickListener(SplashVideoView mVideoView) {

    }

    @Override
    public void onClick(View v) {
    }
}
