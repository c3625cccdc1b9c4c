package ad.mimo.template;

/**
 * Runs on the shared executor when the template SDK could not render the ad.
 */
public class RenderFailedTask implements Runnable {
    public final MiMoInteractionListener listener;

    public RenderFailedTask(MiMoInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.ad.notifyAdRenderFailed(-1, "template ad render failed");
    }
}
