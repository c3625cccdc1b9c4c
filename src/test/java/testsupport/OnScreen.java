package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Puts a view on screen in an activity, 300 x 300 px, and moves the main looper's clock on. */
public class OnScreen {
    public static <T extends View> T attach(T view) {
        // Frames come only as the clock is moved on, so animations play in time.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view, new FrameLayout.LayoutParams(300, 300));
        idle(50);
        return view;
    }

    /** Frame by frame, 16 ms each. */
    public static void idle(long millis) {
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - step)));
        }
    }
}
