/*
 * Runs when an animator it is attached to ends. It collapses the brush view to zero width. Unless
 * the DynamicBrushMaskView is cancelled, it marks a restart as pending and posts
 * ExpandStartRunnable on the container 100 ms later, and that runnable starts the view's brush
 * animator.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import dynamic.widget.DynamicBrushMaskView;

public class ExpandEndListener extends AnimatorListenerAdapter {
    public final DynamicBrushMaskView view;
    public final FrameLayout.LayoutParams params;

    public ExpandEndListener(DynamicBrushMaskView dynamicBrushMaskView, FrameLayout.LayoutParams layoutParams) {
        this.view = dynamicBrushMaskView;
        this.params = layoutParams;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Without a container view, neither the width reset nor the restart happens.
        if (DynamicBrushMaskView.getContainerView(this.view) != null) {
            if (DynamicBrushMaskView.getBrushView(this.view) != null) {
                this.params.width = 0;
                DynamicBrushMaskView.getBrushView(this.view).setLayoutParams(this.params);
            }
            if (!DynamicBrushMaskView.isCancelled(this.view)) {
                // The flag is set before posting and cleared by ExpandStartRunnable when it runs,
                // so it covers the 100 ms gap.
                DynamicBrushMaskView.setRestartPending(this.view, true);
                DynamicBrushMaskView.getContainerView(this.view)
                        .postDelayed(new ExpandStartRunnable(this), 100L);
            }
        }
    }

}
