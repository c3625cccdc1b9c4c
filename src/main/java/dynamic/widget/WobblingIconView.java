package dynamic.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import app.ui.animation.CubicBezierInterpolator;
import app.ui.animation.WobbleStartRunnable;
import app.ui.animation.WobbleVisibilityListener;
import app.util.event.VisibilityCallback;

/**
 * A "shake the phone" hint: its icon swings there and back, rests 250 ms and swings again while
 * attached, and its trigger listener is called, with whether a swing is playing, when the device is
 * shaken.
 */
public class WobblingIconView extends MotionIconView {
    public interface TriggerListener {
        void onTrigger(boolean animating);
    }

    /**
     * Swings out and back within one run, eased along a curve; with no curve given, a standard
     * ease-in-out one.
     */
    public static class WobbleInterpolator implements Interpolator {
        private final Interpolator curve;

        public WobbleInterpolator(Interpolator curve) {
            this.curve = curve != null ? curve : new CubicBezierInterpolator(0.42f, 0f, 0.58f, 1f);
        }

        @Override
        public float getInterpolation(float input) {
            return curve.getInterpolation(input < 0.5f ? input * 2 : 2 - input * 2);
        }
    }

    private TriggerListener triggerListener;

    public WobblingIconView(Context context) {
        super(context);
    }

    public void setTriggerListener(TriggerListener listener) {
        this.triggerListener = listener;
    }

    /**
     * Whether a swing is playing now, rather than resting between two.
     */
    public boolean isAnimating() {
        Animation animation = iconView.getAnimation();
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    protected Runnable createStartTask() {
        return new WobbleStartRunnable(this);
    }

    @Override
    protected VisibilityCallback createGestureListener() {
        return new WobbleVisibilityListener(this);
    }

    public static TriggerListener getTriggerListener(WobblingIconView view) {
        return view.triggerListener;
    }

    public static WobblingIconView getState(WobblingIconView view) {
        return view;
    }
}
