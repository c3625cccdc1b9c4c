/*
 * A blue fill whose background alpha pulses while attached. An endless reversing animator runs 0
 * to 1 and back. LayoutAlphaUpdateListener turns each value into a background alpha through
 * setFillAlpha.
 */
package dynamic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ui.animation.LayoutAlphaUpdateListener;

/**
 * A fill that fades in and out while attached.
 */
public class ProgressFillView extends View {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public ProgressFillView(Context context) {
        super(context);
        setBackground(new ColorDrawable(Color.rgb(25, 118, 210)));
        // Starts fully transparent until the animator runs.
        setFillAlpha(this, 0f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse repeat gives 0 to 1 in 600 ms, then 1 to 0, a 1.2 s cycle.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new LayoutAlphaUpdateListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public static void setFillAlpha(ProgressFillView view, float alpha) {
        // Only the background drawable's alpha changes, not the view's. 0.5 maps to 127, because
        // the cast truncates.
        view.getBackground().setAlpha((int) (alpha * 255));
    }
}
