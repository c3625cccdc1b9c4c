/*
 * A bar that grows as the view is attached, then reveals another view. The constructor hides
 * nextView and builds a 600 ms animator from 0 to 48 dp. HeightUpdateListener applies each value
 * to the bar's height. DelayedRevealListener handles the end; its runnable reaches nextView
 * through getNextView and makes it visible.
 */
package dynamic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.animation.DelayedRevealListener;
import app.ui.animation.HeightUpdateListener;
import app.ui.util.DensityUtils;

/**
 * A bar that grows to its full height when attached; 200 ms after, the view that comes next is
 * revealed.
 */
public class LoadingView extends RelativeLayout {
    private final View animatedView;
    private final View nextView;
    private final ValueAnimator animator;

    /**
     * @param nextView shown once loading is done; hidden until then.
     */
    public LoadingView(Context context, View nextView) {
        super(context);
        animatedView = new View(context);
        animatedView.setBackgroundColor(Color.rgb(25, 118, 210));
        // The bar starts at height 0 and only its height is animated.
        addView(animatedView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        this.nextView = nextView;
        // Kept invisible, not gone, so it still takes part in layout before it is revealed.
        nextView.setVisibility(View.INVISIBLE);
        addView(nextView);
        // At density 3 the bar grows from 0 to 144 px.
        animator = ValueAnimator.ofInt(0, (int) DensityUtils.dpToPx(context, 48));
        animator.setDuration(600);
        animator.addUpdateListener(new HeightUpdateListener(this));
        animator.addListener(new DelayedRevealListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator starts again on every attach, so a re-attached bar regrows from zero.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    public static View getAnimatedView(LoadingView view) {
        return view.animatedView;
    }

    public static View getNextView(LoadingView view) {
        return view.nextView;
    }
}
