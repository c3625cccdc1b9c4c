/*
 * Fills a FeedAdView with the image at the URL held by the BannerRenderPostTask, loading it
 * through ImageLoader. For TEMPLATE_2 the image container gets two full-size ImageViews of the
 * same URL that flip every 3000 ms, with rounded corners where the platform supports them. Every
 * other template type loads the URL into the single image view. Both paths set the image click
 * listener, and the task ends with onRenderFinished.
 */
package e.a.a.a.a.c.a.banner;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;

import image.loader.ImageLoader;
import ui.ads.core.internal.impl.ad.display.view.FeedAdView;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.RoundedCornerOutline;
import app.ui.util.DensityUtils;

public class BannerTemplateRenderTask implements Runnable {
    public final BannerRenderPostTask renderTask;

    public BannerTemplateRenderTask(BannerRenderPostTask renderTask) {
        this.renderTask = renderTask;
    }

    @Override
    public void run() {
        if (FeedAdView.getTemplateType(this.renderTask.feedAdView) == BannerAdTemplateType.TEMPLATE_2) {
            FeedAdView.getImageContainer(this.renderTask.feedAdView).setOnClickListener(FeedAdView.getImageClickListener(this.renderTask.feedAdView));
            // Clearing before the two new views are added keeps a rerun from piling up pages.
            FeedAdView.getImageContainer(this.renderTask.feedAdView).removeAllViews();
            for (int i = 0; i < 2; i++) {
                ImageView imageView = new ImageView(this.renderTask.feedAdView.getContext());
                // mimo_icon_default is shown both while the image loads and when the load fails.
                ImageLoader.with(this.renderTask.feedAdView.getContext()).load(this.renderTask.imageUrl).placeholder(ResourceIds.getDrawableId("mimo_icon_default")).error(ResourceIds.getDrawableId("mimo_icon_default")).into(imageView);
                // Each image fills the container.
                FeedAdView.getImageContainer(this.renderTask.feedAdView).addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            // setOutlineProvider and setClipToOutline exist from API 21, so older devices keep
            // square corners; the radius is 2.18 dp converted to pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FeedAdView.getImageContainer(this.renderTask.feedAdView).setOutlineProvider(new RoundedCornerOutline(DensityUtils.dpToPx(this.renderTask.feedAdView.getContext(), 2.18f)));
                FeedAdView.getImageContainer(this.renderTask.feedAdView).setClipToOutline(true);
            }
            FeedAdView.getImageContainer(this.renderTask.feedAdView).setFlipInterval(3000);
            FeedAdView.getImageContainer(this.renderTask.feedAdView).startFlipping();
            // Template actions are bound only on the TEMPLATE_2 path.
            FeedAdView.bindTemplateActions(this.renderTask.feedAdView);
        } else {
            ImageLoader.with(this.renderTask.feedAdView.getContext()).load(this.renderTask.imageUrl).into(FeedAdView.getSingleImageView(this.renderTask.feedAdView));
            FeedAdView.getSingleImageView(this.renderTask.feedAdView).setOnClickListener(FeedAdView.getImageClickListener(this.renderTask.feedAdView));
        }
        this.renderTask.feedAdView.onRenderFinished();
    }
}
