/*
 * Animator listener for a ProgressIndicatorView. On start, it fades the indicator view from alpha
 * 0 to 1 over 200 ms with accelerate-decelerate easing and makes it visible. On each repeat, it
 * flips the owner's showing flag.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import dynamic.widget.ProgressIndicatorView;

public class FadeListener implements Animator.AnimatorListener {
    public final ProgressIndicatorView owner;

    public FadeListener(ProgressIndicatorView progressIndicatorView) {
        this.owner = progressIndicatorView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ProgressIndicatorView.getIndicatorView(this.owner), "alpha", 0.0F, 1.0F);
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        ProgressIndicatorView.getIndicatorView(this.owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Because the flag flips on every repeat, animateIn runs on every second repeat: a true
        // flag calls it, and the following false flag skips it.
        if (ProgressIndicatorView.isShowing(this.owner)) {
            ProgressIndicatorView.getTargetView(this.owner).animateIn();
        }
        ProgressIndicatorView.setShowing(this.owner, !ProgressIndicatorView.isShowing(this.owner));
    }

}
