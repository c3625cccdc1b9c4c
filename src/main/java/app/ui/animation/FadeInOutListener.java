/*
 * Drives a CenterIndicatorView. On start, it fades the indicator view from alpha 0 to 1 over 200
 * ms and makes it visible. On each repeat, it switches the target view between animateIn at alpha
 * 1 and animateOut at alpha 0, and flips the owner's showing flag. End and cancel do nothing.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import dynamic.widget.CenterIndicatorView;

public class FadeInOutListener implements Animator.AnimatorListener {
    public final CenterIndicatorView owner;

    public FadeInOutListener(CenterIndicatorView centerIndicatorView) {
        this.owner = centerIndicatorView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(CenterIndicatorView.getIndicatorView(this.owner), "alpha", 0.0F, 1.0F);
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        CenterIndicatorView.getIndicatorView(this.owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // The flag is read before it is flipped, so repeats alternate. Example: starting with the
        // flag false, the first repeat calls animateOut and sets the flag true, and the next
        // repeat calls animateIn.
        if (CenterIndicatorView.isShowing(this.owner)) {
            CenterIndicatorView.getTargetView(this.owner).animateIn();
            CenterIndicatorView.getTargetView(this.owner).setAlpha(1.0F);
        } else {
            CenterIndicatorView.getTargetView(this.owner).animateOut();
            CenterIndicatorView.getTargetView(this.owner).setAlpha(0.0F);
        }
        CenterIndicatorView.setShowing(this.owner, !CenterIndicatorView.isShowing(this.owner));
    }

}
