/*
 * Decodes the banner image file on the thread that runs this task, then posts the bitmap as a
 * BannerImageShowTask to MainThreadExecutor, which applies it to the BannerAdView.
 */
package e.a.a.a.a.c.a.banner;

import android.graphics.BitmapFactory;

import ui.ads.core.internal.impl.ad.display.view.BannerAdView;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;
import app.util.net.BitmapUtils;

public class BannerBitmapDecodeTask implements Runnable {
    public final BannerAdView bannerAdView;
    public final String path;

    public BannerBitmapDecodeTask(BannerAdView bannerAdView, String path) {
        this.bannerAdView = bannerAdView;
        this.path = path;
    }

    @Override
    public void run() {
        // decodeFile returns null when the file can't be decoded, and that null is passed to the
        // show task unchanged.
        MainThreadExecutor.post(new BannerImageShowTask(this, BitmapFactory.decodeFile(this.path, BitmapUtils.getDecodeOptions())));
    }
}
