/*
 * Calls playBrushAnimation on the DynamicBrushMaskView only when it has no brush animator yet or
 * the current one is not started, so repeated posts do not restart a running animation.
 */
package app.ui.animation;

import common.ads.lib.base.util.Logger;
import dynamic.widget.DynamicBrushMaskView;

public class RestartAnimationRunnable implements Runnable {
    public final DynamicBrushMaskView view;

    public RestartAnimationRunnable(DynamicBrushMaskView dynamicBrushMaskView) {
        this.view = dynamicBrushMaskView;
    }

    @Override
    public void run() {
        try {
            // isStarted is also true during a start delay, so an animator that is scheduled but
            // not yet running is left alone.
            if (DynamicBrushMaskView.getBrushAnimator(this.view) == null || !DynamicBrushMaskView.getBrushAnimator(this.view).isStarted()) {
                DynamicBrushMaskView.playBrushAnimation(this.view);
            }
        } catch (Exception e) {
            // Any exception is logged under the tag DynamicBrushMaskView instead of propagating.
            Logger.error("DynamicBrushMaskView", e.getMessage());
        }
    }

}
