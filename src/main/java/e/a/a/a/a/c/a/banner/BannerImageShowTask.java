/*
 * Applies a decoded banner bitmap to a BannerAdView when run from MainThreadExecutor, and picks
 * one of two layouts by isBannerB. The A layout refills the flipper with two image pages that both
 * show the same bitmap, flips them every 3000 ms and fills the ad mark and summary text. It then
 * binds actions and click areas and hides the loading state. The B layout only sets the single
 * image and the ad mark. Both paths end by calling onBitmapShown on the view.
 */
package e.a.a.a.a.c.a.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import ui.ads.core.internal.impl.ad.display.view.BannerAdView;
import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.ViewFinder;
import sdk.ads.core.internal.impl.util.device.DeviceUtils;

public class BannerImageShowTask implements Runnable {
    public final Bitmap bitmap;
    public final BannerBitmapDecodeTask source;

    public BannerImageShowTask(BannerBitmapDecodeTask source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (!BannerAdView.isBannerB(this.source.bannerAdView)) {
            Logger.debug("BannerAdView", "isBannerA");
            // Clearing first keeps a repeated run from stacking extra pages onto the flipper.
            BannerAdView.getFlipper(this.source.bannerAdView).removeAllViews();
            // Two pages, each from ViewFinder.find on the item parent, each given the same bitmap
            // and the image click listener.
            for (int i = 0; i < 2; i++) {
                ImageView imageView = (ImageView) ViewFinder.find(BannerAdView.getItemParent(this.source.bannerAdView), ResourceIds.getResourceId("mimo_banner_template_item_image"), ClickAreaType.TYPE_PICTURE);
                imageView.setImageBitmap(this.bitmap);
                imageView.setOnClickListener(BannerAdView.getImageClickListener(this.source.bannerAdView));
                BannerAdView.getFlipper(this.source.bannerAdView).addView(imageView);
            }
            BannerAdView.getFlipper(this.source.bannerAdView).setFlipInterval(3000);
            BannerAdView.getFlipper(this.source.bannerAdView).startFlipping();
            BannerAdView.getAdMarkView(this.source.bannerAdView).setText(BannerAdView.getAdInfo(this.source.bannerAdView).getAdMark());
            // The summary color is chosen by dark mode: mimo_adBlack_dark_mode when DeviceUtils
            // reports dark mode, otherwise mimo_adBlack.
            BannerAdView.getSummaryView(this.source.bannerAdView).setTextColor(this.source.bannerAdView.getResources().getColor(ResourceIds.getColorId(DeviceUtils.isDarkMode(this.source.bannerAdView.getContext()) ? "mimo_adBlack_dark_mode" : "mimo_adBlack")));
            BannerAdView.getSummaryView(this.source.bannerAdView).setText(BannerAdView.getAdInfo(this.source.bannerAdView).getSummary());
            // Actions and click areas are bound only after the views are filled, and the loading
            // state is hidden last.
            BannerAdView.bindActions(this.source.bannerAdView);
            BannerAdView.bindClickArea(this.source.bannerAdView);
            BannerAdView.hideLoading(this.source.bannerAdView);
        } else {
            Logger.debug("BannerAdView", "BannerB");
            BannerAdView.getSingleImageView(this.source.bannerAdView).setImageBitmap(this.bitmap);
            BannerAdView.getAdMarkView(this.source.bannerAdView).setText(BannerAdView.getAdInfo(this.source.bannerAdView).getAdMark());
        }
        this.source.bannerAdView.onBitmapShown();
    }
}
