/*
 * On each frame, copies the animator's Integer value into the height of the LoadingView's animated
 * child and reapplies its params.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;
import dynamic.widget.LoadingView;

public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingView view;

    public HeightUpdateListener(LoadingView loadingView) {
        this.view = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would throw ClassCastException here.
        Integer val = (Integer) animation.getAnimatedValue();
        // The cast requires the animated view to sit in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) LoadingView.getAnimatedView(this.view).getLayoutParams();
        params.height = val;
        LoadingView.getAnimatedView(this.view).setLayoutParams(params);
    }

}
