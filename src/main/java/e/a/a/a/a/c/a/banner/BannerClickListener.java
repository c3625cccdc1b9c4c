/*
 * Forwards a tap on a banner view to the BannerAdView's listener as an ad click, along with the
 * banner's click URL; with no listener set the tap does nothing.
 */
package e.a.a.a.a.c.a.banner;

import android.view.View;

import ui.ads.core.internal.impl.ad.display.view.BannerAdView;

public class BannerClickListener implements View.OnClickListener {
    public final BannerAdView bannerAdView;

    public BannerClickListener(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onClick(View v) {
        if (BannerAdView.getListener(this.bannerAdView) != null) {
            BannerAdView.getListener(this.bannerAdView).onAdClick(v, BannerAdView.getClickUrl(this.bannerAdView));
        }
    }
}
