/*
 * Posted by StartPulseRunnable 100 ms after the pulse starts; it passes View.INVISIBLE to
 * updateState on the PulseView's indicator.
 */
package app.ui.animation;

import android.view.View;

import dynamic.widget.PulseView;

public class DismissStepOneRunnable implements Runnable {
    public final StartPulseRunnable host;

    public DismissStepOneRunnable(StartPulseRunnable host) {
        this.host = host;
    }

    @Override
    public void run() {
        PulseView.getIndicator(this.host.host).updateState(View.INVISIBLE);
    }

}
