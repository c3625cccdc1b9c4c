/*
 * Drives the app's motion widgets under Robolectric. Each view test attaches a widget through
 * OnScreen.attach, steps the main looper in 16 ms frames with idle, and reads widget state through
 * static accessors or fields to check where an animation stands at a given time. The accelerometer
 * tests use the shadow sensor added in setUp and push readings through move, recording trigger
 * callbacks in heard in the order they fire. CubicBezierInterpolator is checked on its own, with
 * no view.
 */
package dynamic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OnScreen.attach;
import static testsupport.OnScreen.idle;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.animation.CubicBezierInterpolator;
import app.ui.util.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class MotionWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Compared with exact lists, so both the order and any duplicate trigger count.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The shadow accelerometer is added to the SensorManager so widgets that ask for one get
        // this sensor, and move can stamp it on its events.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    private void move(float x, float y, float z) {
        // sendSensorEventToListeners calls each registered listener directly on the test thread,
        // so a reading's effect is visible as soon as move returns; every event has timestamp 0,
        // so readings differ only in their values.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(0).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void brushSweepsToFullWidthEmptiesAndSweepsAgain() {
        DynamicBrushMaskView view = attach(new DynamicBrushMaskView(context));
        View brush = DynamicBrushMaskView.getBrushView(view);
        // At 400 ms the sweep is under way: the width lies strictly between 0 and the 300 px that
        // attach gives the view.
        idle(400);
        assertTrue(brush.getLayoutParams().width > 0 && brush.getLayoutParams().width < 300);
        idle(400);
        // By 800 ms the brush has emptied back to width 0, and 150 ms later the animator is
        // running again for the next sweep.
        assertEquals(0, brush.getLayoutParams().width);
        idle(150);
        assertTrue(DynamicBrushMaskView.getBrushAnimator(view).isRunning());
    }

    @Test
    public void cancelledBrushDoesNotSweepAgain() {
        DynamicBrushMaskView view = attach(new DynamicBrushMaskView(context));
        idle(800);
        // Cancelling after a full sweep, then idling 300 ms, leaves time for a repeat to start if
        // cancel had not stopped it.
        view.cancel();
        idle(300);
        assertFalse(DynamicBrushMaskView.getBrushAnimator(view).isStarted());
        assertEquals(0, DynamicBrushMaskView.getBrushView(view).getLayoutParams().width);
    }

    @Test
    public void loadingGrowsThenRevealsWhatComesNext() {
        TextView next = new TextView(context);
        LoadingView view = attach(new LoadingView(context, next));
        idle(300);
        int height = LoadingView.getAnimatedView(view).getLayoutParams().height;
        // At 300 ms the grow is part-way: above 0 and below 48 dp in pixels.
        assertTrue(height > 0 && height < DensityUtils.dpToPx(context, 48));
        idle(400);
        // At 700 ms the next view is still hidden; by 950 ms it is shown.
        assertEquals(View.INVISIBLE, next.getVisibility());
        idle(250);
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void textIsClearedWhenItsFadeEnds() {
        ClearableTextView view = attach(new ClearableTextView(context, "Shake"));
        idle(500);
        // The text survives the first 500 ms and is empty by 1100 ms, once the fade has ended.
        assertEquals("Shake", ClearableTextView.getTextView(view).getText().toString());
        idle(600);
        assertEquals("", ClearableTextView.getTextView(view).getText().toString());
    }

    @Test
    public void fillAndRingAnimate() {
        ProgressFillView fill = attach(new ProgressFillView(context));
        idle(300);
        int alpha = fill.getBackground().getAlpha();
        // An alpha strictly between 0 and 255 shows the fill's background fade is mid-way at 300
        // ms.
        assertTrue(alpha > 0 && alpha < 255);

        ProgressRingView ring = attach(new ProgressRingView(context));
        idle(500);
        // The ring is mid-way at 500 ms and back at exactly 0 by 1600 ms.
        assertTrue(ring.animatedProgress > 0 && ring.animatedProgress < 1);
        idle(1100);
        assertEquals(0f, ring.animatedProgress, 0f);
    }

    @Test
    public void cubicBezierCurveRisesFromZeroToOne() {
        CubicBezierInterpolator curve = new CubicBezierInterpolator(1 / 3f, 1f, 2 / 3f, 1f);
        assertEquals(0f, curve.getInterpolation(0f), 0f);
        // x controls at 1/3 and 2/3 make x(t) = t, so y(0.5) = 3 * 0.5 * 0.25 + 3 * 0.25 * 0.5 + 0.125.
        assertEquals(0.875f, curve.getInterpolation(0.5f), 0.001f);
        // The curve must rise monotonically through the midpoint: below 0.875 at t = 0.25 and
        // above it at t = 0.75.
        assertTrue(curve.getInterpolation(0.25f) < 0.875f && curve.getInterpolation(0.75f) > 0.875f);
        assertEquals(1f, curve.getInterpolation(1f), 0.001f);
    }

    @Test
    public void rotatingIconTiltsAgainAndTriggersOnTilt() {
        RotatingIconView view = attach(new RotatingIconView(context));
        view.setTriggerListener(() -> heard.add("tilt"));
        // Read straight after attach; after 1900 ms the animation has restarted, so its start time
        // differs.
        long firstStart = RotatingIconView.getIconView(view).getAnimation().getStartTime();
        idle(1900);
        assertNotEquals(firstStart, RotatingIconView.getIconView(view).getAnimation().getStartTime());
        // The final list holds only the two tilts traced below, so this strong x reading and the
        // return to level add no report.
        move(25, 0, 9.8f);
        move(0, 0, 9.8f);
        // One report a held tilt, and another once the device has come back level.
        for (int i = 0; i < 5; i++) {
            // Equal x and z of 7 put the device at atan2(7, 7) = 45 degrees; five such readings in
            // a row still give one report.
            move(7, 0, 7);
        }
        move(0, 0, 9.8f);
        move(7, 0, 7);
        assertEquals(List.of("tilt", "tilt"), heard);
    }

    @Test
    public void wobblingIconSwingsAgainAndTriggersOnShake() {
        WobblingIconView view = attach(new WobblingIconView(context));
        view.setTriggerListener(animating -> heard.add("shake " + animating));
        // Exactly two reports are expected from the readings below, in order: one made while the
        // icon was animating and one while it was not.
        idle(500);
        move(25, 0, 9.8f);
        idle(600);
        move(0, 0, 9.8f);
        move(25, 0, 9.8f);
        move(0, 0, 9.8f);
        move(7, 0, 7);
        idle(250);
        // 250 ms after the last reading the icon is swinging again.
        assertTrue(view.isAnimating());
        assertEquals(List.of("shake true", "shake false"), heard);
    }
}
