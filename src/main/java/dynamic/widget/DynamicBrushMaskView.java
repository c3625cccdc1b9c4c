/*
 * A translucent brush that sweeps across the view. After the first layout of each attach, a posted
 * task calls playBrushAnimation. It builds a fresh 800 ms animator whose update listener widens
 * the brush toward the view's width and whose end listener handles emptying it and the next sweep.
 * cancel sets a flag that those helpers read through isCancelled, and stops the current animator.
 * Detaching calls cancel, and attaching clears the flags so sweeping can resume.
 */
package dynamic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.animation.ExpandEndListener;
import app.ui.animation.ExpandWidthUpdateListener;
import app.ui.animation.RestartAnimationRunnable;

/**
 * A brush that sweeps across the view to its full width, empties, and sweeps again 100 ms later,
 * from when it is attached until it is cancelled or detached.
 */
public class DynamicBrushMaskView extends FrameLayout {
    private final View brushView;
    private ValueAnimator brushAnimator;
    private boolean cancelled;
    private boolean restartPending;
    private boolean started;

    public DynamicBrushMaskView(Context context) {
        super(context);
        brushView = new View(context);
        // Alpha 102 of 255 is about 40% opaque white.
        brushView.setBackgroundColor(Color.argb(102, 255, 255, 255));
        // The brush starts zero wide at full height; only its width is animated.
        addView(brushView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void cancel() {
        cancelled = true;
        if (brushAnimator != null) {
            brushAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting both flags lets a re-attached view start sweeping again after its next layout.
        cancelled = false;
        started = false;
    }

    /**
     * The first sweep starts once the view has its width.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!started) {
            started = true;
            // Posted rather than run here, so the sweep starts after this layout pass, once
            // getWidth is final.
            post(new RestartAnimationRunnable(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    public static void playBrushAnimation(DynamicBrushMaskView view) {
        LayoutParams params = (LayoutParams) view.brushView.getLayoutParams();
        // Each sweep replaces the stored animator, so cancel only reaches the most recent one.
        view.brushAnimator = ValueAnimator.ofFloat(0f, 1f);
        view.brushAnimator.setDuration(800);
        // The width is read when the sweep starts; a resize during a sweep only takes effect on
        // the next one.
        view.brushAnimator.addUpdateListener(new ExpandWidthUpdateListener(view, params, view.getWidth()));
        view.brushAnimator.addListener(new ExpandEndListener(view, params));
        view.brushAnimator.start();
    }

    public static View getContainerView(DynamicBrushMaskView view) {
        return view;
    }

    public static View getBrushView(DynamicBrushMaskView view) {
        return view.brushView;
    }

    public static ValueAnimator getBrushAnimator(DynamicBrushMaskView view) {
        return view.brushAnimator;
    }

    public static boolean isCancelled(DynamicBrushMaskView view) {
        return view.cancelled;
    }

    public static void setRestartPending(DynamicBrushMaskView view, boolean pending) {
        view.restartPending = pending;
    }
}
