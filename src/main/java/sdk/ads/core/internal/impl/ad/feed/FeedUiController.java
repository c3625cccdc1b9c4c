/*
 * createView inflates the feed layout once per ad info and wires up the show listener and either
 * the image or the video. show places that view in the caller's container and, on its first call,
 * registers an activity lifecycle listener with the app. The static methods expose the
 * controller's state and event reporting to code outside it. release undoes show: it unregisters
 * the lifecycle listener, stops the video and detaches the view.
 */
package sdk.ads.core.internal.impl.ad.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.video.feed.FeedVideoView;

import ad.config.init.MediationSdkManager;
import sdk.ads.core.internal.impl.click.AdClickHandler;
import sdk.ads.core.internal.impl.server.loader.AdLoader;
import sdk.ads.core.internal.impl.util.ResourceIds;
import sdk.ads.core.internal.impl.util.ViewFinder;
import sdk.ads.core.internal.impl.widget.AdShowView;

/**
 * Builds and shows a feed ad's view: its image, or its video for a video ad. Shows, clicks and
 * video events reach the app's interaction listener.
 */
public class FeedUiController {
    public BaseAdInfo adInfo;
    public AdShowView adView;
    public FeedVideoView videoView;
    /**
     * Set by show and may be null, so each notification in this class checks it first.
     */
    public FeedAd.FeedInteractionListener interactionListener;
    public AdClickHandler clickHandler;
    /**
     * Read only in handleAdShow, so a change matters only before that call.
     */
    public boolean autoPlay = true;
    public Application application;
    public FeedActivityLifecycleListener lifecycleListener;

    public View createView(BaseAdInfo adInfo) {
        // If the same ad object (compared by identity) already has a built view, that view is
        // reused; any other ad rebuilds the view and the click handler.
        if (adView != null && this.adInfo == adInfo) {
            return adView;
        }
        this.adInfo = adInfo;
        Context context = MediationSdkManager.getContext(MediationSdkManager.getInstance());
        clickHandler = new AdClickHandler(context);
        FeedVideoListener videoListener = new FeedVideoListener(this);
        // Inflated without a parent; show attaches it.
        adView = (AdShowView) ViewFinder.find(context, ResourceIds.getLayoutId("mimo_feed_layout"));
        adView.setAdShowListener(new FeedAdShowListener(this));
        // The image and video views are tagged with their click areas, which
        // ViewFinder.getClickAreaType reads back.
        ImageView imageView = (ImageView) ViewFinder.find(adView, ResourceIds.getResourceId("mimo_feed_image"), ClickAreaType.TYPE_PICTURE);
        videoView = (FeedVideoView) ViewFinder.find(adView, ResourceIds.getResourceId("mimo_feed_video"), ClickAreaType.TYPE_VIDEO);
        if (adInfo.isVideoAd()) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoListener(videoListener);
            videoView.setVideoPath(adInfo.getVideoLocalPath());
        } else {
            videoView.setVisibility(View.GONE);
            // Set to null so that handleAdShow and release treat this as an image ad.
            videoView = null;
            // Decoded synchronously on the calling thread from the local image path.
            imageView.setImageBitmap(BitmapFactory.decodeFile(adInfo.getImgLocalPath()));
            // Image taps take the same click path as video taps.
            imageView.setOnClickListener(videoListener::a);
        }
        return adView;
    }

    public void show(Activity activity, ViewGroup container, BaseAdInfo adInfo, FeedAd.FeedInteractionListener listener) {
        this.interactionListener = listener;
        createView(adInfo);
        // A view can have only one parent, so it is detached from any earlier container before
        // being added.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        // Registered only on the first show; later shows, even from another activity, keep the
        // first activity's name.
        if (lifecycleListener == null) {
            application = activity.getApplication();
            lifecycleListener = new FeedActivityLifecycleListener(this, activity.getClass().getCanonicalName());
            application.registerActivityLifecycleCallbacks(lifecycleListener);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void release() {
        if (lifecycleListener != null) {
            // Cleared so that a later show registers again.
            application.unregisterActivityLifecycleCallbacks(lifecycleListener);
            lifecycleListener = null;
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // adView and adInfo are kept, so createView with the same ad object returns this view
        // again.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public static FeedVideoView getVideoView(FeedUiController feedUi) {
        return feedUi.videoView;
    }

    public static BaseAdInfo getAdInfo(FeedUiController feedUi) {
        return feedUi.adInfo;
    }

    public static FeedAd.FeedInteractionListener getInteractionListener(FeedUiController feedUi) {
        return feedUi.interactionListener;
    }

    public static AdClickHandler getClickHandler(FeedUiController feedUi) {
        return feedUi.clickHandler;
    }

    /**
     * The view is on screen: VIEW is reported, the listener told, and a video ad starts when
     * auto play is on.
     */
    public static void handleAdShow(FeedUiController feedUi) {
        // VIEW is sent to the server before the listener hears onAdShow.
        reportEvent(feedUi, AdEvent.VIEW);
        if (feedUi.interactionListener != null) {
            feedUi.interactionListener.onAdShow();
        }
        if (feedUi.videoView != null && feedUi.autoPlay) {
            feedUi.videoView.l();
        }
    }

    public static void notifyVideoComplete(FeedUiController feedUi) {
        if (feedUi.interactionListener != null) {
            feedUi.interactionListener.onVideoComplete();
        }
    }

    public static void reportEvent(FeedUiController feedUi, String event) {
        // Uses the controller's current adInfo, which is the ad last passed to createView.
        AdLoader.getInstance().reportEvent(feedUi.adInfo, event);
    }
}
