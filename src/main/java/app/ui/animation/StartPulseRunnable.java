/*
 * Starts the PulseView's pulse animation on its target. It then schedules INVISIBLE updates of the
 * indicator at 100 and 300 ms, and the view's repeat task at 1200 ms.
 */
package app.ui.animation;

import dynamic.widget.PulseView;

public class StartPulseRunnable implements Runnable {
    public final PulseView host;

    public StartPulseRunnable(PulseView pulseView) {
        this.host = pulseView;
    }

    @Override
    public void run() {
        PulseView.getPulseTarget(this.host).startAnimation(PulseView.getPulseAnimation(this.host));
        // All three delays count from this run, not from one another.
        this.host.postDelayed(new DismissStepOneRunnable(this), 100L);
        this.host.postDelayed(new DismissStepTwoRunnable(this), 300L);
        this.host.postDelayed(PulseView.getRepeatTask(this.host), 1200L);
    }

}
