/*
 * Positions the CenterIndicatorView's indicator view from the target view's measured size by
 * rewriting all four FrameLayout margins. The top and left margins get an extra 20-dp shift on top
 * of half the target size less 5 dp. This must run after the target is measured.
 */
package app.ui.animation;

import android.widget.FrameLayout;
import app.ui.util.DensityUtils;
import dynamic.widget.CenterIndicatorView;

public class CenterLayoutRunnable implements Runnable {
    public final CenterIndicatorView view;

    public CenterLayoutRunnable(CenterIndicatorView centerIndicatorView) {
        this.view = centerIndicatorView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) CenterIndicatorView.getIndicatorView(this.view).getLayoutParams();
        int offset = (int) (CenterIndicatorView.getTargetView(this.view).getMeasuredHeight() / 2.0F - DensityUtils.dpToPx(this.view.getContext(), 5.0F));
        layoutParams.topMargin = ((int) DensityUtils.dpToPx(CenterIndicatorView.getAppContext(this.view), 20.0F)) + offset;
        // Example: a target 200 wide, with dpToPx giving 10 for 5 and 40 for 20, yields offset 90,
        // leftMargin 130 and rightMargin -90.
        offset = (int) (CenterIndicatorView.getTargetView(this.view).getMeasuredWidth() / 2.0F - DensityUtils.dpToPx(this.view.getContext(), 5.0F));
        layoutParams.leftMargin = ((int) DensityUtils.dpToPx(CenterIndicatorView.getAppContext(this.view), 20.0F)) + offset;
        layoutParams.bottomMargin = (int) ((-CenterIndicatorView.getTargetView(this.view).getMeasuredHeight() / 2.0F) + DensityUtils.dpToPx(this.view.getContext(), 5.0F));
        layoutParams.rightMargin = (int) ((-CenterIndicatorView.getTargetView(this.view).getMeasuredWidth() / 2.0F) + DensityUtils.dpToPx(this.view.getContext(), 5.0F));
        CenterIndicatorView.getIndicatorView(this.view).setLayoutParams(layoutParams);
    }

}
