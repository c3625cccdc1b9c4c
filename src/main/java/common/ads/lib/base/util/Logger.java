/*
 * Level helpers that all pass through one formatter writing to Android's log at the given
 * priority.
 */
package common.ads.lib.base.util;

import android.util.Log;

/**
 * The SDK's one logger. A message is its parts joined; a trailing Throwable is printed after it.
 */
public class Logger {
    public static void debug(String tag, Object... parts) {
        log(Log.DEBUG, tag, parts);
    }

    public static void info(String tag, Object... parts) {
        log(Log.INFO, tag, parts);
    }

    public static void warn(String tag, Object... parts) {
        log(Log.WARN, tag, parts);
    }

    public static void error(String tag, Object... parts) {
        log(Log.ERROR, tag, parts);
    }

    private static void log(int priority, String tag, Object[] parts) {
        StringBuilder message = new StringBuilder();
        // With no parts, last is -1 and the loop is skipped, so an empty message is logged.
        int last = parts.length - 1;
        for (int i = 0; i <= last; i++) {
            // Only the final part is checked. A Throwable elsewhere is appended through its
            // toString, with no stack trace.
            if (i == last && parts[i] instanceof Throwable) {
                message.append('\n').append(Log.getStackTraceString((Throwable) parts[i]));
            } else {
                message.append(parts[i]);
            }
        }
        Log.println(priority, tag, message.toString());
    }
}
