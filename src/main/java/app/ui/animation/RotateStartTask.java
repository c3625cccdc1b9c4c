/*
 * Builds a 1.5 s rotation of the RotatingIconView's icon and starts it. It attaches a
 * RotateEndListener, which replays the same animation object through RotateStartRunnable after
 * each end.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import dynamic.widget.RotatingIconView;

public class RotateStartTask implements Runnable {
    public final RotatingIconView view;

    public RotateStartTask(RotatingIconView rotatingIconView) {
        this.view = rotatingIconView;
    }

    @Override
    public void run() {
        // Without an icon view nothing starts, so no loop begins.
        if (RotatingIconView.getIconView(this.view) != null) {
            // Turns from 0 to -35 degrees, counterclockwise, with the pivot at the icon's centre.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, -35.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setInterpolator(new RotatingIconView.IconInterpolator(null));
            rotateAnimation.setDuration(1500L);
            // The listener keeps both this task and the animation, so the restart can reach the
            // icon view and reuse the animation.
            rotateAnimation.setAnimationListener(new RotateEndListener(this, rotateAnimation));
            RotatingIconView.getIconView(this.view).startAnimation(rotateAnimation);
        }
    }

}
