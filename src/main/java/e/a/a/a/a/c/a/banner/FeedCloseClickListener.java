/*
 * Sends a tap on the feed's close control to close() on the FeedAdView listener, and skips it when
 * no listener is set.
 */
package e.a.a.a.a.c.a.banner;

import android.view.View;

import ui.ads.core.internal.impl.ad.display.view.FeedAdView;

public class FeedCloseClickListener implements View.OnClickListener {
    public final FeedAdView feedAdView;

    public FeedCloseClickListener(FeedAdView feedAdView) {
        this.feedAdView = feedAdView;
    }

    @Override
    public void onClick(View v) {
        if (FeedAdView.getListener(feedAdView) != null) {
            FeedAdView.getListener(feedAdView).close();
        }
    }
}
