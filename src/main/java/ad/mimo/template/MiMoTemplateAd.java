/*
 * Wraps a MIMO SDK TemplateAd as a mediation template ad named "mimo". showAd stores the caller's
 * listener and renders into the container from the internal config, with a MiMoInteractionListener
 * relaying SDK events back here. destroy releases the wrapped ad.
 */
package ad.mimo.template;

import android.content.Context;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.ThreadPools;

public class MiMoTemplateAd extends MMTemplateAd {
    public TemplateAd templateAd;

    public MiMoTemplateAd(TemplateAd templateAd, Context context, AdInternalConfig config) {
        super(context, config);
        this.templateAd = templateAd;
    }

    @Override
    public void destroy() {
        if (templateAd != null) {
            Logger.debug("MiMoTemplateAd", "destroy() called");
            templateAd.destroy();
        }
    }

    @Override
    public void showAd(final TemplateAdInteractionListener listener) {
        // The listener is stored before any check, so it is set even when nothing is shown; with
        // no wrapped ad, the call does nothing more.
        setAdInteractionListener(listener);
        if (templateAd != null) {
            // A missing container is never passed to the SDK; a ContainerMissingTask is queued on
            // the shared executor instead.
            if (mConfig.getTemplateContainer() == null) {
                ThreadPools.executor.execute(new ContainerMissingTask(this));
            } else {
                templateAd.show(mConfig.getTemplateContainer(), new MiMoInteractionListener(this));
            }
        }
    }

    @Override
    public String getDspName() {
        return "mimo";
    }

}
