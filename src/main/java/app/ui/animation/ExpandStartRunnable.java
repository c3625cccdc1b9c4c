package app.ui.animation;

import dynamic.widget.DynamicBrushMaskView;

public class ExpandStartRunnable implements Runnable {
    public final ExpandEndListener expandTask;

    public ExpandStartRunnable(ExpandEndListener expandEndListener) {
        this.expandTask = expandEndListener;
    }

    @Override
    public void run() {
        // The pending flag is cleared even when cancelled, so it never stays set after this runs.
        DynamicBrushMaskView.setRestartPending(this.expandTask.view, false);
        if (!DynamicBrushMaskView.isCancelled(this.expandTask.view)) {
            // Restarts only when not cancelled between posting and running.
            DynamicBrushMaskView.getBrushAnimator(this.expandTask.view).start();
        }
    }

}
