package app.ui.animation;

import dynamic.widget.RotatingIconView;

public class RotateStartRunnable implements Runnable {
    public final RotateEndListener rotateTask;

    public RotateStartRunnable(RotateEndListener rotateTask) {
        this.rotateTask = rotateTask;
    }

    @Override
    public void run() {
        // Replays the same animation instance, which still carries its end listener, so the tilt
        // keeps looping.
        RotatingIconView.getIconView(this.rotateTask.rotateHost.view).startAnimation(this.rotateTask.animation);
    }

}
