/*
 * Handles a tap on any ad part of the splash. The controller's click handler first checks the
 * tapped view's click area against the template info. Only if that check passes does it report a
 * click event, let the handler perform the click, and jump to the ad's target.
 */
package splash.controller;

import android.view.View;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.ViewFinder;

public class AdClickListener implements View.OnClickListener {

    public final SplashAdUIController controller;

    public AdClickListener(SplashAdUIController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        ClickAreaType clickAreaType = ViewFinder.getClickAreaType(v);
        // A rejected check ends the tap quietly, with no event reported and no jump made.
        if (!SplashAdUIController.getClickHandler(controller).checkClick(SplashAdUIController.getTemplateInfo(controller), clickAreaType)) {
            return;
        }

        Logger.info("SplashAdUIController", "onClick");
        SplashAdUIController.reportEvent(controller, AdEvent.CLICK);
        SplashAdUIController.getClickHandler(controller).performClick(SplashAdUIController.getTemplateInfo(controller), clickAreaType);
        SplashAdUIController.jumpToTarget(controller);
    }
}
