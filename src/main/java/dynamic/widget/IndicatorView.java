package dynamic.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.util.DensityUtils;

/**
 * A hint: a target that pulses, with a small dot on its centre. While attached, an outer animator
 * repeats and its listener pulses the target on alternate repeats; the dot is placed after layout.
 */
public abstract class IndicatorView extends FrameLayout {
    protected final FadingView targetView;
    protected final View indicatorView;
    protected boolean showing = true;
    private ValueAnimator animator;
    private boolean placed;

    protected IndicatorView(Context context, float targetMarginDp) {
        super(context);
        targetView = new FadingView(context);
        LayoutParams targetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        targetParams.leftMargin = targetParams.topMargin = (int) DensityUtils.dpToPx(context, targetMarginDp);
        addView(targetView, targetParams);
        indicatorView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        indicatorView.setBackground(dot);
        indicatorView.setVisibility(View.INVISIBLE);
        int size = (int) DensityUtils.dpToPx(context, 10);
        addView(indicatorView, new LayoutParams(size, size));
    }

    /** The listener of the outer repeating animator. */
    protected abstract Animator.AnimatorListener createAnimatorListener();

    /** What places the dot on the target's centre once it is measured. */
    protected abstract Runnable createLayoutTask();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        placed = false;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(createAnimatorListener());
        animator.start();
    }

    /**
     * Once the target is measured, the dot is placed on its centre.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!placed) {
            placed = true;
            post(createLayoutTask());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public static View getIndicatorView(IndicatorView view) {
        return view.indicatorView;
    }

    public static FadingView getTargetView(IndicatorView view) {
        return view.targetView;
    }

    public static Context getAppContext(IndicatorView view) {
        return view.getContext().getApplicationContext();
    }

    public static boolean isShowing(IndicatorView view) {
        return view.showing;
    }

    public static void setShowing(IndicatorView view, boolean showing) {
        view.showing = showing;
    }
}
