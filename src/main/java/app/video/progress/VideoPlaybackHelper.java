package app.video.progress;

import android.content.Context;
import android.media.MediaPlayer;

import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;

import app.ui.callback.ProgressListener;
import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;

/**
 * Plays a video once PlayerProbe has found a player, on the main thread, handing its progress to
 * the engine's uploader.
 */
public class VideoPlaybackHelper {
    private static volatile boolean retry;

    /**
     * Plays the URL at the given resolution, an index into urls, or videoUrl when there is none.
     */
    public static void play(Context context, String videoUrl, int resolution, String[] urls, long[] sizes,
                            final VideoEventEngineUploader uploader) {
        final String source = urls != null && resolution >= 0 && resolution < urls.length ? urls[resolution] : videoUrl;
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                final ProgressController controller = new ProgressController(new ProgressListener() {
                    @Override
                    public void onProgressChanged(int reportProgress) {
                        uploader.onEvent("progress", reportProgress);
                    }
                });
                controller.getPlayer().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        controller.release();
                        uploader.onEvent("error", what);
                        if (retry) {
                            retry = false;
                            play(null, source, -1, null, null, uploader);
                        }
                        return true;
                    }
                });
                try {
                    uploader.onEvent("play", source);
                    controller.play(source);
                } catch (Exception e) {
                    Logger.error("VideoPlaybackHelper", "Failed to play ", source, e);
                    uploader.onEvent("error", e.getMessage());
                }
            }
        });
    }

    /**
     * Whether a playback that fails is tried once more.
     */
    public static void retryLater(boolean retryOnError) {
        retry = retryOnError;
    }
}
