/*
 * Renders a template banner ad. setAd inflates one template layout, keeps it invisible and passes
 * the ad's image URL to a render task on the shared thread pool, and onRenderFinished then reveals
 * it. The render task and the click and close listeners reach the ad's fields and inner views
 * through the static accessors. Those accessors search the current content, so they need setAd
 * first. bindTemplateActions shows the close button and fills the five-elements view, whose taps
 * come back through onTemplateClick.
 */
package ui.ads.core.internal.impl.ad.display.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

import common.ads.lib.base.util.ThreadPools;
import e.a.a.a.a.c.a.banner.BannerRenderPostTask;
import e.a.a.a.a.c.a.banner.FeedClickListener;
import e.a.a.a.a.c.a.banner.FeedCloseClickListener;
import e.a.a.a.a.c.a.banner.FiveElementsClickListener;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.ViewFinder;

/**
 * A template banner from the ad's image URL: TEMPLATE_2 flips two copies of the image in a
 * rounded container, other templates show one image. It stays hidden until rendered.
 */
public class FeedAdView extends FrameLayout {
    public BaseAdInfo adInfo;
    public BannerAdTemplateType templateType;
    public BannerAdListener listener;
    public View content;

    public FeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(BaseAdInfo adInfo, BannerAdTemplateType templateType, BannerAdListener listener) {
        this.adInfo = adInfo;
        this.templateType = templateType;
        this.listener = listener;
        removeAllViews();
        content = ViewFinder.find(getContext(), ResourceIds.getLayoutId("mimo_banner_template"));
        // INVISIBLE rather than GONE, so the layout keeps its size while the image is still
        // loading.
        content.setVisibility(View.INVISIBLE);
        addView(content);
        // Unlike the banner view, the image comes from the ad's asset URL, not from a cached file
        // path.
        ThreadPools.executor.execute(new BannerRenderPostTask(this, adInfo.getAssetImageUrl()));
    }

    public void onRenderFinished() {
        // Changes a view, so it must be called on the main thread.
        content.setVisibility(View.VISIBLE);
    }

    private static View find(FeedAdView view, String id) {
        return ViewFinder.find(view.content, ResourceIds.getResourceId(id));
    }

    public static BannerAdTemplateType getTemplateType(FeedAdView view) {
        return view.templateType;
    }

    public static ViewFlipper getImageContainer(FeedAdView view) {
        return (ViewFlipper) find(view, "mimo_banner_template_images");
    }

    public static ImageView getSingleImageView(FeedAdView view) {
        return (ImageView) find(view, "mimo_banner_template_image");
    }

    public static View.OnClickListener getImageClickListener(FeedAdView view) {
        return new FeedClickListener(view);
    }

    public static BannerAdListener getListener(FeedAdView view) {
        return view.listener;
    }

    public static String getClickUrl(FeedAdView view) {
        return view.adInfo.getLandingPageUrl();
    }

    public static void bindTemplateActions(FeedAdView view) {
        View close = find(view, "mimo_banner_template_close");
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new FeedCloseClickListener(view));
        MimoTemplateFiveElementsView fiveElements = (MimoTemplateFiveElementsView) find(view, "mimo_banner_template_five_elements");
        // Fills the view from the ad's developer, version, privacy and permission fields.
        fiveElements.setData(null, view.adInfo.getAppDeveloper(), view.adInfo.getAppVersion(),
                view.adInfo.getAppPrivacy(), view.adInfo.getAppPermission(), true, true);
        fiveElements.setTemplateClickListener(new FiveElementsClickListener(view));
    }

    /**
     * A five-elements item was tapped: the macro is the page that it leads to.
     */
    public static void onTemplateClick(FeedAdView view, String macro) {
        if (view.listener != null) {
            // The macro goes where a banner click passes its landing page URL. With no listener,
            // the tap is dropped.
            view.listener.onAdClick(view, macro);
        }
    }
}
