/*
 * Posted by RotateEndListener; it restarts the listener's RotateAnimation on the
 * RotatingIconView's icon view.
 */
package app.ui.animation;

import dynamic.widget.RotatingIconView;

public class RotateStartRunnable implements Runnable {
    public final RotateEndListener endListener;

    public RotateStartRunnable(RotateEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void run() {
        RotatingIconView.getIconView(this.endListener.rotateHost.view).startAnimation(this.endListener.animation);
    }

}
