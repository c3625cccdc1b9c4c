/*
 * When its animator starts, shows the FadingView at full alpha; when it ends, starts the animator
 * returned by getNextAnimator, which chains the two. Cancel and repeat do nothing.
 */
package app.ui.animation;

import android.animation.Animator;
import android.view.View;
import dynamic.widget.FadingView;

public class FadeInAnimatorListener implements Animator.AnimatorListener {
    public final FadingView view;

    public FadeInAnimatorListener(FadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.view.setVisibility(View.VISIBLE);
        this.view.setAlpha(1F);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled Animator still reports end, so the next animator starts after a cancel too.
        FadingView.getNextAnimator(this.view).start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
