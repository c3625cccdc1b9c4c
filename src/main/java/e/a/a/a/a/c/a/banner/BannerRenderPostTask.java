/*
 * Holds a FeedAdView and an image URL, and when run posts a BannerTemplateRenderTask to
 * MainThreadExecutor, which reads both fields back through this object.
 */
package e.a.a.a.a.c.a.banner;

import ui.ads.core.internal.impl.ad.display.view.FeedAdView;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;

public class BannerRenderPostTask implements Runnable {
    public final FeedAdView feedAdView;
    public final String imageUrl;

    public BannerRenderPostTask(FeedAdView feedAdView, String imageUrl) {
        this.feedAdView = feedAdView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        MainThreadExecutor.post(new BannerTemplateRenderTask(this));
    }
}
