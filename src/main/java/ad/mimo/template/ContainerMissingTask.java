package ad.mimo.template;

/**
 * Runs on the shared executor when the config gives no container to render into.
 */
public class ContainerMissingTask implements Runnable {
    public final MiMoTemplateAd ad;

    public ContainerMissingTask(MiMoTemplateAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.notifyAdRenderFailed(-1, "template container is null");
    }
}
