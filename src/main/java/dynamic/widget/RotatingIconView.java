package dynamic.widget;

import android.content.Context;
import android.view.animation.Interpolator;

import app.ui.animation.CubicBezierInterpolator;
import app.ui.animation.RotateStartTask;
import app.ui.animation.VisibilityChangeListener;
import app.util.event.VisibilityCallback;

/**
 * A "tilt the phone" hint: its icon tilts, rests 300 ms and tilts again while attached, and its
 * trigger listener is called when the device is tilted.
 */
public class RotatingIconView extends MotionIconView {
    public interface TriggerListener {
        void onTrigger();
    }

    /**
     * Eases the tilt along a curve; with no curve given, a standard ease-out one.
     */
    public static class IconInterpolator implements Interpolator {
        private final Interpolator curve;

        public IconInterpolator(Interpolator curve) {
            this.curve = curve != null ? curve : new CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f);
        }

        @Override
        public float getInterpolation(float input) {
            return curve.getInterpolation(input);
        }
    }

    private TriggerListener triggerListener;

    public RotatingIconView(Context context) {
        super(context);
    }

    public void setTriggerListener(TriggerListener listener) {
        this.triggerListener = listener;
    }

    @Override
    protected Runnable createStartTask() {
        return new RotateStartTask(this);
    }

    @Override
    protected VisibilityCallback createGestureListener() {
        return new VisibilityChangeListener(this);
    }

    public static TriggerListener getTriggerListener(RotatingIconView view) {
        return view.triggerListener;
    }
}
