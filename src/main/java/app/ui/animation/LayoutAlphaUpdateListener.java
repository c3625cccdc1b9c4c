/*
 * On each frame, stores the animator's Float value as the ProgressFillView's fill alpha, then
 * requests a new layout pass.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import dynamic.widget.ProgressFillView;

public class LayoutAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressFillView owner;

    public LayoutAlphaUpdateListener(ProgressFillView progressFillView) {
        this.owner = progressFillView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values, as ValueAnimator.ofFloat does.
        float alpha = (Float) valueAnimator.getAnimatedValue();
        ProgressFillView.setFillAlpha(this.owner, alpha);
        this.owner.requestLayout();
    }

}
