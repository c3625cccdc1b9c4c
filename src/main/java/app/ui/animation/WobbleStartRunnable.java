/*
 * Builds a 1 s wobble rotation for the WobblingIconView's icon and starts it. A WobbleEndListener
 * replays the wobble through RotateRestartRunnable 250 ms after each end.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import dynamic.widget.WobblingIconView;

public class WobbleStartRunnable implements Runnable {
    public final WobblingIconView host;

    public WobbleStartRunnable(WobblingIconView wobblingIconView) {
        this.host = wobblingIconView;
    }

    @Override
    public void run() {
        // If the icon view is null, nothing starts and no loop begins.
        if (WobblingIconView.getIconView(this.host) != null) {
            // Swings from -14 to 14 degrees. The pivot is at 90% of the icon's width and height.
            RotateAnimation rotateAnimation = new RotateAnimation(-14.0F, 14.0F, Animation.RELATIVE_TO_SELF, 0.9F, Animation.RELATIVE_TO_SELF, 0.9F);
            rotateAnimation.setInterpolator(new WobblingIconView.WobbleInterpolator(null));
            rotateAnimation.setDuration(1000L);
            // The listener holds this runnable and the animation, which RotateRestartRunnable
            // needs to reach the icon view and restart it.
            rotateAnimation.setAnimationListener(new WobbleEndListener(this, rotateAnimation));
            WobblingIconView.getIconView(this.host).startAnimation(rotateAnimation);
        }
    }

}
