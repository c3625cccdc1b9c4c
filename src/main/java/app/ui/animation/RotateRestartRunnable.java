package app.ui.animation;

import dynamic.widget.WobblingIconView;

public class RotateRestartRunnable implements Runnable {
    public final WobbleEndListener task;

    public RotateRestartRunnable(WobbleEndListener wobbleEndListener) {
        this.task = wobbleEndListener;
    }

    @Override
    public void run() {
        // Replays the same animation instance, which still carries its end listener, so the wobble
        // keeps looping.
        WobblingIconView.getIconView(this.task.host.host).startAnimation(this.task.animation);
    }

}
