/*
 * On each frame, stores the animator's Integer value as the FadingView's animated size and calls
 * requestLayout so that size is measured again.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import dynamic.widget.FadingView;

public class LayoutSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadingView view;

    public LayoutSizeUpdateListener(FadingView fadingView) {
        this.view = fadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        FadingView.setAnimatedSize(this.view, intValue);
        this.view.requestLayout();
    }

}
