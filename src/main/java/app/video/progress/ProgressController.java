package app.video.progress;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.ui.callback.ProgressListener;

/**
 * Plays a video and reports its position to a listener each time it moves, polled every interval
 * by ProgressPoller on the main thread. When the video finishes, the full duration is reported once
 * and polling stops.
 */
public class ProgressController {
    /**
     * Whether a player client could be made on this device; set by PlayerProbe.
     */
    public static volatile boolean playerAvailable;

    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer player = new MediaPlayer();
    private final long interval = 200;
    private long lastPosition = -1;
    private boolean finished;

    public ProgressController(ProgressListener listener) {
        this.listener = listener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finished = true;
            }
        });
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void play(String path) throws IOException {
        player.setDataSource(path);
        player.prepare();
        player.start();
        handler.post(new ProgressPoller(this));
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        player.release();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public static long getLastPosition(ProgressController controller) {
        return controller.lastPosition;
    }

    public static void setLastPosition(ProgressController controller, long position) {
        controller.lastPosition = position;
    }

    public static void reportProgress(ProgressController controller, long position, long duration) {
        controller.listener.onProgressChanged((int) Math.min(position, duration));
    }

    public static boolean isFinished(ProgressController controller) {
        return controller.finished;
    }

    public static Handler getHandler(ProgressController controller) {
        return controller.handler;
    }

    public static long getInterval(ProgressController controller) {
        return controller.interval;
    }
}
