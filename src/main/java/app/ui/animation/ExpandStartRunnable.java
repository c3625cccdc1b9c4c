/*
 * Posted by ExpandEndListener; it clears the restart-pending flag, then starts the brush animator
 * unless the view was cancelled during the delay.
 */
package app.ui.animation;

import dynamic.widget.DynamicBrushMaskView;

public class ExpandStartRunnable implements Runnable {
    public final ExpandEndListener endListener;

    public ExpandStartRunnable(ExpandEndListener expandEndListener) {
        this.endListener = expandEndListener;
    }

    @Override
    public void run() {
        // The flag is cleared even when the view is cancelled, so a cancelled view is not left
        // marked pending.
        DynamicBrushMaskView.setRestartPending(this.endListener.view, false);
        if (!DynamicBrushMaskView.isCancelled(this.endListener.view)) {
            DynamicBrushMaskView.getBrushAnimator(this.endListener.view).start();
        }
    }

}
