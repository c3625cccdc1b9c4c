/*
 * Animator listener for a PulseIndicatorView. On start, it fades the indicator view linearly from
 * alpha 0 to 1 over 200 ms and makes it visible. On each repeat, it flips the showing flag and
 * calls animateIn on the target only when the flag was true beforehand, which is every second
 * repeat.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import dynamic.widget.PulseIndicatorView;

public class FadeRepeatListener implements Animator.AnimatorListener {
    public final PulseIndicatorView owner;

    public FadeRepeatListener(PulseIndicatorView pulseIndicatorView) {
        this.owner = pulseIndicatorView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(PulseIndicatorView.getIndicatorView(this.owner), "alpha", 0.0F, 1.0F);
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        PulseIndicatorView.getIndicatorView(this.owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (PulseIndicatorView.isShowing(this.owner)) {
            PulseIndicatorView.getTargetView(this.owner).animateIn();
        }
        PulseIndicatorView.setShowing(this.owner, !PulseIndicatorView.isShowing(this.owner));
    }

}
