/*
 * Forwards MIMO template-ad events to the MiMoTemplateAd that showed the ad, logging each one.
 * Click, dismiss and show are passed on directly. A render failure instead queues a
 * RenderFailedTask on the shared executor, and errorCode and errorMessage are not passed along.
 */
package ad.mimo.template;

import com.miui.zeus.mimo.sdk.TemplateAd;

import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.ThreadPools;

public class MiMoInteractionListener implements TemplateAd.TemplateAdInteractionListener {

    public final MiMoTemplateAd ad;

    public MiMoInteractionListener(MiMoTemplateAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        Logger.debug("MiMoTemplateAd", "onAdClick");
        ad.notifyAdClicked();
    }

    @Override
    public void onAdDismissed() {
        Logger.debug("MiMoTemplateAd", "onAdDismissed");
        ad.notifyAdDismissed();
    }

    @Override
    public void onAdRenderFailed(int errorCode, String errorMessage) {
        ThreadPools.executor.execute(new RenderFailedTask(this));
    }

    @Override
    public void onAdShow() {
        Logger.debug("MiMoTemplateAd", "onAdShow");
        ad.notifyAdShow();
    }
}
