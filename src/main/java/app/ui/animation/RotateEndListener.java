/*
 * Listener for the rotation built by RotateStartTask. Each time the rotation ends, it posts a
 * RotateStartRunnable 300 ms later, which replays the same RotateAnimation, so the rotation loops
 * with a pause.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotateEndListener implements Animation.AnimationListener {
    public final RotateStartTask rotateHost;
    public final RotateAnimation animation;

    public RotateEndListener(RotateStartTask rotateStartTask, RotateAnimation rotateAnimation) {
        this.rotateHost = rotateStartTask;
        this.animation = rotateAnimation;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // Posting the restart, rather than restarting inside the callback, leaves a 300 ms pause
        // between turns.
        this.rotateHost.view.postDelayed(new RotateStartRunnable(this), 300L);
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

}
