package app.ui.animation;

import dynamic.widget.LoadingView;

public class DelayedRevealRunnable implements Runnable {
    public final DelayedRevealListener listener;

    public DelayedRevealRunnable(DelayedRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Posted 200 ms after the loading bar has grown; shows what the loading led to.
        LoadingView.getNextView(listener.view).setVisibility(android.view.View.VISIBLE);
    }
}
