/*
 * Turns a tap on the banner's close control into a close() call on the BannerAdView's listener,
 * and does nothing when that listener is null.
 */
package e.a.a.a.a.c.a.banner;

import android.view.View;

import ui.ads.core.internal.impl.ad.display.view.BannerAdView;

public class BannerCloseClickListener implements View.OnClickListener {
    public final BannerAdView bannerAdView;

    public BannerCloseClickListener(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onClick(View v) {
        if (BannerAdView.getListener(bannerAdView) != null) {
            BannerAdView.getListener(bannerAdView).close();
        }
    }
}
