/*
 * Polls a condition every 10 ms and idles the main looper before each sleep, because in
 * Robolectric main-looper tasks run only when the test idles them. The test fails with "timed out"
 * once ten seconds have passed. An interrupt during the sleep becomes an AssertionError.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on the SDK's threads, running the main looper meanwhile. */
public class Await {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
