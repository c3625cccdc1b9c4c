package app.ui.animation;

import app.util.event.MotionGestureDetector;
import app.util.event.VisibilityCallback;
import dynamic.widget.WobblingIconView;

public class WobbleVisibilityListener implements VisibilityCallback {
    public final WobblingIconView host;

    public WobbleVisibilityListener(WobblingIconView wobblingIconView) {
        this.host = wobblingIconView;
    }

    @Override
    public void onChanged(int gesture) {
        // Reads false when there is no state object.
        boolean animating = WobblingIconView.getState(this.host) != null && WobblingIconView.getState(this.host).isAnimating();
        // Fires only for a shake, and only while the view is on screen and a trigger
        // listener is set.
        if (gesture == MotionGestureDetector.SHAKE && this.host.isShown() && WobblingIconView.getTriggerListener(this.host) != null) {
            WobblingIconView.getTriggerListener(this.host).onTrigger(animating);
        }
    }

}
