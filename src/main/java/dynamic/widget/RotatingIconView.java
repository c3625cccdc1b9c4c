package dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.animation.CubicBezierInterpolator;
import app.ui.animation.RotateStartTask;
import app.ui.animation.VisibilityChangeListener;
import app.ui.util.DensityUtils;
import app.util.event.MotionGestureDetector;

/**
 * A "tilt the phone" hint: its icon tilts, rests 300 ms and tilts again while attached, and its
 * trigger listener is called when the device is tilted.
 */
public class RotatingIconView extends FrameLayout {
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

    private final ImageView iconView;
    private final MotionGestureDetector gestureDetector;
    private TriggerListener triggerListener;

    public RotatingIconView(Context context) {
        super(context);
        iconView = new ImageView(context);
        iconView.setImageDrawable(new ColorDrawable(Color.WHITE));
        int size = (int) DensityUtils.dpToPx(context, 32);
        addView(iconView, new LayoutParams(size, size, Gravity.CENTER));
        gestureDetector = new MotionGestureDetector(context, new VisibilityChangeListener(this));
    }

    public void setTriggerListener(TriggerListener listener) {
        this.triggerListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new RotateStartTask(this));
        gestureDetector.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        gestureDetector.stop();
        iconView.clearAnimation();
        super.onDetachedFromWindow();
    }

    public static ImageView getIconView(RotatingIconView view) {
        return view.iconView;
    }

    public static TriggerListener getTriggerListener(RotatingIconView view) {
        return view.triggerListener;
    }
}
