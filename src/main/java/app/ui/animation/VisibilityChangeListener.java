package app.ui.animation;

import app.util.event.MotionGestureDetector;
import app.util.event.VisibilityCallback;
import dynamic.widget.RotatingIconView;

public class VisibilityChangeListener implements VisibilityCallback {
    public final RotatingIconView view;

    public VisibilityChangeListener(RotatingIconView rotatingIconView) {
        this.view = rotatingIconView;
    }

    @Override
    public void onChanged(int gesture) {
        // Fires only for a tilt, and only while the view is on screen and a trigger
        // listener is set.
        if (gesture == MotionGestureDetector.TILT && this.view.isShown() && RotatingIconView.getTriggerListener(this.view) != null) {
            RotatingIconView.getTriggerListener(this.view).onTrigger();
        }
    }

}
