/*
 * Positions the owner's indicator view against the measured size of the owner's target view: it
 * reads the indicator's FrameLayout.LayoutParams, sets all four margins and writes them back. The
 * cast requires the indicator to sit in a FrameLayout. Measured sizes stay 0 until the target has
 * been measured, so this must run after a layout pass.
 */
package app.ui.animation;

import android.widget.FrameLayout;
import app.ui.util.DensityUtils;
import dynamic.widget.PulseIndicatorView;

public class CenterLayoutPulseRunnable implements Runnable {
    public final PulseIndicatorView owner;

    public CenterLayoutPulseRunnable(PulseIndicatorView pulseIndicatorView) {
        this.owner = pulseIndicatorView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) PulseIndicatorView.getIndicatorView(this.owner).getLayoutParams();
        // Example: if dpToPx returns 10 for 5 and 40 for 20, a target 100 high gives offset 40,
        // topMargin 80 and bottomMargin -40.
        int offset = (int) ((PulseIndicatorView.getTargetView(this.owner).getMeasuredHeight() / 2.0F) - DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.topMargin = ((int) DensityUtils.dpToPx(PulseIndicatorView.getAppContext(this.owner), 20.0F)) + offset;
        offset = (int) ((PulseIndicatorView.getTargetView(this.owner).getMeasuredWidth() / 2.0F) - DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.leftMargin = ((int) DensityUtils.dpToPx(PulseIndicatorView.getAppContext(this.owner), 20.0F)) + offset;
        layoutParams.bottomMargin = (int) ((-PulseIndicatorView.getTargetView(this.owner).getMeasuredHeight() / 2.0F) + DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        layoutParams.rightMargin = (int) ((-PulseIndicatorView.getTargetView(this.owner).getMeasuredWidth() / 2.0F) + DensityUtils.dpToPx(this.owner.getContext(), 5.0F));
        PulseIndicatorView.getIndicatorView(this.owner).setLayoutParams(layoutParams);
    }

}
