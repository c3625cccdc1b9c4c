/*
 * Relays feed video player events for a FeedUiController. Start, pause and resume go to the
 * interaction listener when one is set. a() tells the controller the video is complete, and
 * a(View) handles clicks on the video view.
 */
package sdk.ads.core.internal.impl.ad.feed;

import android.view.View;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.video.feed.FeedVideoView;

import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.ViewFinder;

public class FeedVideoListener implements FeedVideoView.f_2 {
    public final FeedUiController feedUi;

    public FeedVideoListener(FeedUiController feedUi) {
        this.feedUi = feedUi;
    }

    @Override
    public void onVideoStart() {
        // Each relay is skipped when no interaction listener is set.
        if (FeedUiController.getInteractionListener(this.feedUi) != null) {
            FeedUiController.getInteractionListener(this.feedUi).onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (FeedUiController.getInteractionListener(this.feedUi) != null) {
            FeedUiController.getInteractionListener(this.feedUi).onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        if (FeedUiController.getInteractionListener(this.feedUi) != null) {
            FeedUiController.getInteractionListener(this.feedUi).onVideoResume();
        }
    }

    @Override
    public void a() {
        FeedUiController.notifyVideoComplete(this.feedUi);
    }

    @Override
    public void a(View clickView) {
        // The area type comes from the tapped view, and checkClick decides from the ad and the
        // area whether the click counts. Only then is the click performed, reported as
        // AdEvent.CLICK and passed on to onAdClick.
        ClickAreaType clickAreaType = ViewFinder.getClickAreaType(clickView);
        if (FeedUiController.getClickHandler(this.feedUi).checkClick(FeedUiController.getAdInfo(this.feedUi), clickAreaType)) {
            Logger.debug("FeedUIController", "onAdClicked");
            FeedUiController.getClickHandler(this.feedUi).performClick(FeedUiController.getAdInfo(this.feedUi), clickAreaType);
            FeedUiController.reportEvent(this.feedUi, AdEvent.CLICK);
            if (FeedUiController.getInteractionListener(this.feedUi) != null) {
                FeedUiController.getInteractionListener(this.feedUi).onAdClick();
            }
        }
    }
}
