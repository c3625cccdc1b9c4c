/*
 * Posts tasks to a Handler bound to the main Looper, so they run later on the main thread.
 */
package sdk.ads.core.internal.impl.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
