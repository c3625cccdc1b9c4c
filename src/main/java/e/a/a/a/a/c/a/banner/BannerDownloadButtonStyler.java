/*
 * As a Runnable, restyles the BannerAdView's download button with white text over the drawable
 * named mimo_banner_download_solid_bg, which ResourceIds looks up by name.
 */
package e.a.a.a.a.c.a.banner;

import android.graphics.Color;

import ui.ads.core.internal.impl.ad.display.view.BannerAdView;
import sdk.ads.core.internal.impl.util.ResourceIds;

public class BannerDownloadButtonStyler implements Runnable {
    public final BannerAdView bannerAdView;

    public BannerDownloadButtonStyler(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void run() {
        // White text, shown on the solid download-button background set next.
        BannerAdView.getDownloadButton(this.bannerAdView).setTextColor(Color.WHITE);
        // The drawable is found by its string name, so the compiler does not check that it exists.
        BannerAdView.getDownloadButton(this.bannerAdView).setBackgroundResource(ResourceIds.getDrawableId("mimo_banner_download_solid_bg"));
    }
}
