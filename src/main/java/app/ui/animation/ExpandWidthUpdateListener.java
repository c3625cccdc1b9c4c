/*
 * On each frame, sets the brush view's width to maxWidth scaled by the animator's current fraction
 * and reapplies the layout params.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import dynamic.widget.DynamicBrushMaskView;

public class ExpandWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicBrushMaskView view;
    public final FrameLayout.LayoutParams params;
    public final float maxWidth;

    public ExpandWidthUpdateListener(DynamicBrushMaskView view, FrameLayout.LayoutParams params, float maxWidth) {
        this.view = view;
        this.params = params;
        this.maxWidth = maxWidth;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        if (DynamicBrushMaskView.getBrushView(this.view) != null) {
            // Example: maxWidth 300 at fraction 0.5 gives width 150; the cast truncates, so 0.999
            // gives 299.
            this.params.width = (int) (this.maxWidth * fraction);
            DynamicBrushMaskView.getBrushView(this.view).setLayoutParams(this.params);
        }
    }
}
