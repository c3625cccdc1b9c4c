/*
 * Receives onAdShow from AdShowView and forwards it to FeedUiController.handleAdShow for the
 * controller it was built with.
 */
package sdk.ads.core.internal.impl.ad.feed;

import sdk.ads.core.internal.impl.widget.AdShowView;

public class FeedAdShowListener implements AdShowView.AdShowListener {
    public final FeedUiController feedUi;

    public FeedAdShowListener(FeedUiController feedUi) {
        this.feedUi = feedUi;
    }

    @Override
    public void onAdShow() {
        FeedUiController.handleAdShow(this.feedUi);
    }
}
