/*
 * Listener for the wobble built by WobbleStartRunnable. Each time the wobble ends, it posts
 * RotateRestartRunnable 250 ms later, which replays the same animation, so the wobble repeats with
 * a pause.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class WobbleEndListener implements Animation.AnimationListener {
    public final WobbleStartRunnable host;
    public final RotateAnimation animation;

    public WobbleEndListener(WobbleStartRunnable wobbleStartRunnable, RotateAnimation rotateAnimation) {
        this.host = wobbleStartRunnable;
        this.animation = rotateAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // host.host is the WobblingIconView, and the delayed restart is posted on it.
        this.host.host
                .postDelayed(new RotateRestartRunnable(this), 250L);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
