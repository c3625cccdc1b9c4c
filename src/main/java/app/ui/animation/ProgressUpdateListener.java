/*
 * On each frame, copies the animator's Float value into the ProgressRingView's animated progress.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import dynamic.widget.ProgressRingView;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressRingView owner;

    public ProgressUpdateListener(ProgressRingView progressRingView) {
        this.owner = progressRingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        ProgressRingView.setAnimatedProgress(this.owner, progress);
        // invalidate schedules only a redraw, without a new layout pass.
        this.owner.invalidate();
    }

}
