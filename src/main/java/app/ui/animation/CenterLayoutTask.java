/*
 * Centres the ProgressIndicatorView's indicator on the target view. The top and left margins are
 * half the measured target size less 5 dp, and the bottom and right margins are the same amount
 * negated. It needs a FrameLayout parent and a measured target.
 */
package app.ui.animation;

import android.widget.FrameLayout;
import app.ui.util.DensityUtils;
import dynamic.widget.ProgressIndicatorView;

public class CenterLayoutTask implements Runnable {
    public final ProgressIndicatorView owner;

    public CenterLayoutTask(ProgressIndicatorView progressIndicatorView) {
        this.owner = progressIndicatorView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ProgressIndicatorView.getIndicatorView(this.owner).getLayoutParams();
        // Example: with dpToPx giving 10 for 5, a target 100 high gets topMargin 40 and
        // bottomMargin -40.
        layoutParams.topMargin = (int) (ProgressIndicatorView.getTargetView(this.owner).getMeasuredHeight() / 2.0F - DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.leftMargin = (int) (ProgressIndicatorView.getTargetView(this.owner).getMeasuredWidth() / 2.0F - DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.bottomMargin = (int) ((-ProgressIndicatorView.getTargetView(this.owner).getMeasuredHeight() / 2.0F) + DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.rightMargin = (int) ((-ProgressIndicatorView.getTargetView(this.owner).getMeasuredWidth() / 2.0F) + DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        ProgressIndicatorView.getIndicatorView(this.owner).setLayoutParams(layoutParams);
    }

}
