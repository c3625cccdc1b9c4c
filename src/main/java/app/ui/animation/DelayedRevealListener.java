/*
 * When the animator ends, posts a DelayedRevealRunnable on the LoadingView to run 200 ms later.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import dynamic.widget.LoadingView;

public class DelayedRevealListener extends AnimatorListenerAdapter {
    public final LoadingView view;

    public DelayedRevealListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        view.postDelayed(new DelayedRevealRunnable(this), 200L);
    }

}
