/*
 * Checks once whether a player client can be created and released. Only if that works does it
 * start playback of the given video and schedule a retry through VideoPlaybackHelper. The result
 * is then stored in ProgressController.playerAvailable.
 */
package app.video.progress;

import android.content.Context;

import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;
import com.bykv.vk.component.ttvideo.player.TTPlayerClient;
import com.bykv.vk.component.ttvideo.playerwrapper.MediaPlayerWrapper;
import com.bykv.vk.openvk.component.video.api.b_2;

public final class PlayerProbe implements Runnable {
    public final Context context;
    public final String videoUrl;
    public final int resolution;
    public final String[] urls;
    public final long[] sizes;
    public final VideoEventEngineUploader uploader;
    public final boolean retry;

    public PlayerProbe(Context context, String videoUrl, int resolution, String[] urls, long[] sizes,
                VideoEventEngineUploader uploader, boolean retry) {
        this.context = context;
        this.videoUrl = videoUrl;
        this.resolution = resolution;
        this.urls = urls;
        this.sizes = sizes;
        this.uploader = uploader;
        this.retry = retry;
    }

    @Override
    public void run() {
        boolean available = false;
        // Checks that a player client can be created and released
        try {
            // Catching Throwable means errors as well as exceptions from create or release count
            // as unavailable.
            TTPlayerClient.create(new MediaPlayerWrapper(), b_2.getContext()).release();
            available = true;
        } catch (Throwable ignore) {
        }
        if (available) {
            VideoPlaybackHelper.play(context, videoUrl, resolution, urls, sizes,
                    uploader);
            VideoPlaybackHelper.retryLater(retry);
        }
        // This runs on both paths, after play and retryLater have returned, so the flag turns true
        // only after playback was requested.
        ProgressController.playerAvailable = available;
    }
}
