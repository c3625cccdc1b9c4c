/*
 * Builds and shows one splash ad inside the container. It inflates the controller's layout into a
 * new ad container and finds each part by resource id, tagging most parts with a click area type.
 * It fills the parts from the controller's template info and binds their click listeners. It then
 * starts the per-second count-down, plays the show animation, reports a view event and tells the
 * controller the ad is shown. Any exception on the way sets state 3001 and tells the listener
 * rendering failed.
 */
package splash.controller;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.ad.splash.view.SplashSkipCountDownView;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.TimeConstants;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.ViewFinder;

import image.loader.ImageLoader;

/**
 * Holds the controller and the image URL; the close, count-down and five-elements listeners it
 * creates reach the controller through this task.
 */
public class ShowAdTask implements Runnable {

    public final SplashAdUIController controller;
    public final String imageUrl;

    public ShowAdTask(SplashAdUIController controller, String imageUrl) {
        this.controller = controller;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // A destroyed controller gets no views at all, so a task that runs late adds nothing to a
        // torn-down container.
        if (SplashAdUIController.isDestroyed(controller)) {
            return;
        }
        try {
            // The layout id comes from the controller's layout info and is resolved with the
            // container's context. The result becomes the controller's ad container, which every
            // lookup below searches.
            SplashAdUIController.setAdContainer(controller, (EventRecordRelativeLayout) ViewFinder.find(SplashAdUIController.getContainer(controller).getContext(), SplashAdUIController.getLayoutInfo(controller).getLayoutId()));
            // Adding happens before the parts are filled, so the ad container stays in the
            // container even if a later step throws.
            SplashAdUIController.getContainer(controller).addView(SplashAdUIController.getAdContainer(controller));

            // The third argument names the click area the view counts as; AdClickListener gets a
            // tapped view's area back through ViewFinder. A layout may lack any part, so each one
            // is null-checked before use.
            ImageView backgroundView = (ImageView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_background"), ClickAreaType.TYPE_PICTURE);
            TextView dspView = (TextView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_dsp"), ClickAreaType.TYPE_ADMARK);
            TextView brandView = (TextView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_brand"), ClickAreaType.TYPE_BRAND);
            TextView summaryView = (TextView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_summary"), ClickAreaType.TYPE_SUMMARY);
            ViewGroup bannerLayout = (ViewGroup) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_banner_layout"), ClickAreaType.TYPE_OTHER);
            TextView downloadView = (TextView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_download_btn"), ClickAreaType.TYPE_BUTTON);
            // Unlike the other parts, this view gets no click area type. It also gets its own item
            // listener below instead of the ad click listener.
            MimoTemplateFiveElementsView mimoTemplateFiveElementsView = (MimoTemplateFiveElementsView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_five_elements"));
            SplashSkipCountDownView skipCountDownView = (SplashSkipCountDownView) ViewFinder.find(SplashAdUIController.getAdContainer(controller), ResourceIds.getResourceId("mimo_splash_skip_count_down"), ClickAreaType.TYPE_COUNTDOWN);

            if (backgroundView != null) {
                // The image is loaded from the URL held by this task into the background view.
                ImageLoader.with(SplashAdUIController.getContainer(controller).getContext())
                        .load(imageUrl)
                        .into(backgroundView);
            }

            if (dspView != null) {
                dspView.setText(SplashAdUIController.getTemplateInfo(controller).getAdMarkSpannable());
            }

            if (brandView != null) {
                brandView.setText(SplashAdUIController.getTemplateInfo(controller).getTemplateAppName());
            }

            if (summaryView != null) {
                summaryView.setText(SplashAdUIController.getTemplateInfo(controller).getSummary());
            }

            // The download button is also stored on the controller once its label is set.
            if (downloadView != null) {
                downloadView.setText(SplashAdUIController.getTemplateInfo(controller).getButtonName());
                SplashAdUIController.setDownloadView(controller, downloadView);
            }

            if (skipCountDownView != null) {
                // Shows the starting count before the first tick; CountDownTask updates it
                // afterwards.
                skipCountDownView.setCountDown(String.valueOf(SplashAdUIController.getCountDown(controller)));
            }

            if (mimoTemplateFiveElementsView != null) {
                // The colour string is alpha-red-green-blue, which gives white at alpha 0x4D, that
                // is 77 of 255, or about 30% opacity.
                mimoTemplateFiveElementsView.setTextColor(Color.parseColor("#4DFFFFFF"));
                // The first argument is null and both trailing flags are true. The developer,
                // version, privacy and permission entries come from the template info.
                mimoTemplateFiveElementsView.setData(null,
                        SplashAdUIController.getTemplateInfo(controller).getAppDeveloper(),
                        SplashAdUIController.getTemplateInfo(controller).getAppVersion(),
                        SplashAdUIController.getTemplateInfo(controller).getAppPrivacy(),
                        SplashAdUIController.getTemplateInfo(controller).getAppPermission(),
                        true, true);

                // The view is filled in every case but is shown only when the template says to use
                // app elements.
                mimoTemplateFiveElementsView.setVisibility(SplashAdUIController.getTemplateInfo(controller).isUseAppElements() ? View.VISIBLE : View.GONE);
                // Item taps here are reported as events rather than treated as ad clicks.
                mimoTemplateFiveElementsView.setOnItemClickListener(new FiveElementsItemClickListener(this));
            }

            // Every ad part shares the controller's single ad click listener. Parts that were not
            // found are still passed, so the null case is left to bindClickListener.
            SplashAdUIController.bindClickListener(controller, backgroundView, SplashAdUIController.getAdClickListener(controller));
            SplashAdUIController.bindClickListener(controller, dspView, SplashAdUIController.getAdClickListener(controller));
            SplashAdUIController.bindClickListener(controller, brandView, SplashAdUIController.getAdClickListener(controller));
            SplashAdUIController.bindClickListener(controller, summaryView, SplashAdUIController.getAdClickListener(controller));
            SplashAdUIController.bindClickListener(controller, bannerLayout, SplashAdUIController.getAdClickListener(controller));
            SplashAdUIController.bindClickListener(controller, downloadView, SplashAdUIController.getAdClickListener(controller));
            // The skip count-down view gets the close listener, so tapping it ends the ad instead
            // of clicking through.
            SplashAdUIController.bindClickListener(controller, skipCountDownView, new CloseClickListener(this));

            // The first tick comes after a second, then one every second.
            SplashAdUIController.getCountDownTask(controller).schedule(TimeConstants.SECOND, TimeConstants.SECOND, new CountDownTask(this, skipCountDownView));
            // The animation plays on the outer container only after every listener is bound and
            // the count-down is scheduled. The view event and the shown callback come last, so
            // neither fires if an earlier step throws.
            SplashAdUIController.playShowAnimation(controller, SplashAdUIController.getContainer(controller));
            SplashAdUIController.reportEvent(controller, AdEvent.VIEW);
            SplashAdUIController.onShown(controller);
        } catch (Exception e) {
            // Any failure while building is logged and sets state 3001. The listener is told
            // rendering failed only if one is set; an ad container added before the failure stays
            // in place.
            Logger.error("SplashAdUIController", "showAd Exception:", e);
            SplashAdUIController.setState(controller, MimoAdError.ERROR_3001);
            if (SplashAdUIController.getListener(controller) != null) {
                SplashAdUIController.getListener(controller).onAdRenderFailed();
            }
        }
    }
}
