/*
 * Stacks a 40 dp white circle and a FadingView at the centre of a frame, with the indicator added
 * second so it draws above the circle. A scale animation is built once and kept. A
 * StartPulseRunnable is made with this view and can reach the private parts through the static
 * accessors. Attaching posts that task; detaching removes pending posts of it and clears any
 * animation on the circle.
 */
package dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import app.ui.animation.StartPulseRunnable;
import app.ui.util.DensityUtils;

/**
 * A circle that pulses every 1200 ms while attached, with an indicator that is dismissed soon after
 * each pulse starts.
 */
public class PulseView extends FrameLayout {
    private final View pulseTarget;
    private final FadingView indicator;
    private final Animation pulseAnimation;
    private final StartPulseRunnable repeatTask = new StartPulseRunnable(this);

    public PulseView(Context context) {
        super(context);
        int size = (int) DensityUtils.dpToPx(context, 40);
        pulseTarget = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        pulseTarget.setBackground(circle);
        addView(pulseTarget, new LayoutParams(size, size, Gravity.CENTER));
        indicator = new FadingView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Grows to 1.2 times its size around its own centre, so the 40 dp circle peaks at 48 dp
        // without shifting.
        pulseAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(600);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(repeatTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending task and the animation leaves nothing running on a detached view.
        removeCallbacks(repeatTask);
        pulseTarget.clearAnimation();
        super.onDetachedFromWindow();
    }

    public static View getPulseTarget(PulseView view) {
        return view.pulseTarget;
    }

    public static Animation getPulseAnimation(PulseView view) {
        return view.pulseAnimation;
    }

    public static Runnable getRepeatTask(PulseView view) {
        return view.repeatTask;
    }

    public static FadingView getIndicator(PulseView view) {
        return view.indicator;
    }
}
