package splash.controller;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay, then once every period, until cancelled.
 */
public class CountDownScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void schedule(long delay, final long period, final Runnable task) {
        cancel();
        tick = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, period);
                task.run();
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
