/*
 * Posted by StartPulseRunnable 300 ms after the pulse starts; it repeats the INVISIBLE update that
 * was made at 100 ms on the same indicator.
 */
package app.ui.animation;

import android.view.View;

import dynamic.widget.PulseView;

public class DismissStepTwoRunnable implements Runnable {
    public final StartPulseRunnable host;

    public DismissStepTwoRunnable(StartPulseRunnable host) {
        this.host = host;
    }

    @Override
    public void run() {
        PulseView.getIndicator(this.host.host).updateState(View.INVISIBLE);
    }

}
