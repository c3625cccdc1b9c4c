/*
 * Renders a banner ad inside this frame. setAd swaps in the chosen layout and hands the cached
 * image path to a decode task on the shared thread pool, and that task is given this view. The
 * static accessors let the banner tasks and click listeners reach the ad, the listener and the
 * views inside the current layout. They search the content that setAd sets, so they all need setAd
 * to have run first. Once the image is up, onBitmapShown schedules the restyling of the download
 * button.
 */
package ui.ads.core.internal.impl.ad.display.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import common.ads.lib.base.util.ThreadPools;
import e.a.a.a.a.c.a.banner.BannerBitmapDecodeTask;
import e.a.a.a.a.c.a.banner.BannerClickListener;
import e.a.a.a.a.c.a.banner.BannerCloseClickListener;
import e.a.a.a.a.c.a.banner.BannerDownloadButtonStyler;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.ViewFinder;

/**
 * A banner ad from its cached image: layout A flips the image with the ad mark, summary, download
 * button and close; layout B shows the image and the ad mark.
 */
public class BannerAdView extends FrameLayout {
    public BaseAdInfo adInfo;
    public BannerAdListener listener;
    public boolean bannerB;
    public View content;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the ad, whose image must be cached, in layout A or B.
     */
    public void setAd(BaseAdInfo adInfo, boolean bannerB, BannerAdListener listener) {
        this.adInfo = adInfo;
        this.bannerB = bannerB;
        this.listener = listener;
        // Clearing first means a second setAd replaces the earlier layout instead of stacking a
        // new one beside it.
        removeAllViews();
        content = ViewFinder.find(getContext(), ResourceIds.getLayoutId(bannerB ? "mimo_banner_layout_b" : "mimo_banner_layout_a"));
        addView(content);
        // setAd returns before the image is decoded, because the decode task runs off the caller's
        // thread.
        ThreadPools.executor.execute(new BannerBitmapDecodeTask(this, adInfo.getImgLocalPath()));
    }

    /**
     * Two seconds after the image shows, the download button turns solid.
     */
    public void onBitmapShown() {
        // The lookup gives null when the current layout has no download button, and then no styler
        // is posted.
        if (getDownloadButton(this) != null) {
            // Posted on this view, so the styler runs on the main thread 2000 ms later.
            postDelayed(new BannerDownloadButtonStyler(this), 2000);
        }
    }

    /**
     * Searches only the current content, so views of a layout removed by an earlier setAd are
     * never found.
     */
    private static View find(BannerAdView view, String id) {
        return ViewFinder.find(view.content, ResourceIds.getResourceId(id));
    }

    public static boolean isBannerB(BannerAdView view) {
        return view.bannerB;
    }

    public static ViewFlipper getFlipper(BannerAdView view) {
        return (ViewFlipper) find(view, "mimo_banner_flipper");
    }

    /**
     * A new item each call, with no parent, so that it can go into the flipper.
     */
    public static View getItemParent(BannerAdView view) {
        return ViewFinder.find(view.getContext(), ResourceIds.getLayoutId("mimo_banner_template_item"));
    }

    public static View.OnClickListener getImageClickListener(BannerAdView view) {
        return new BannerClickListener(view);
    }

    public static TextView getAdMarkView(BannerAdView view) {
        return (TextView) find(view, "mimo_banner_ad_mark");
    }

    public static BaseAdInfo getAdInfo(BannerAdView view) {
        return view.adInfo;
    }

    public static TextView getSummaryView(BannerAdView view) {
        return (TextView) find(view, "mimo_banner_summary");
    }

    public static TextView getDownloadButton(BannerAdView view) {
        return (TextView) find(view, "mimo_banner_download_btn");
    }

    public static ImageView getSingleImageView(BannerAdView view) {
        return (ImageView) find(view, "mimo_banner_image");
    }

    public static BannerAdListener getListener(BannerAdView view) {
        return view.listener;
    }

    public static String getClickUrl(BannerAdView view) {
        return view.adInfo.getLandingPageUrl();
    }

    public static void bindActions(BannerAdView view) {
        // Needs a layout that holds both the download button and the close view. The button is
        // looked up twice, once for its text and once for its listener.
        getDownloadButton(view).setText(view.adInfo.getButtonName());
        getDownloadButton(view).setOnClickListener(new BannerClickListener(view));
        find(view, "mimo_banner_close").setOnClickListener(new BannerCloseClickListener(view));
    }

    public static void bindClickArea(BannerAdView view) {
        view.content.setOnClickListener(new BannerClickListener(view));
    }

    public static void hideLoading(BannerAdView view) {
        find(view, "mimo_banner_loading").setVisibility(View.GONE);
    }
}
