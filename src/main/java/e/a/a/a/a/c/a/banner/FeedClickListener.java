/*
 * Reports a tap on a FeedAdView part to that view's listener through onAdClick, passing the tapped
 * view and the feed's click URL; a null listener makes the tap a no-op.
 */
package e.a.a.a.a.c.a.banner;

import android.view.View;

import ui.ads.core.internal.impl.ad.display.view.FeedAdView;

public class FeedClickListener implements View.OnClickListener {
    public final FeedAdView feedAdView;

    public FeedClickListener(FeedAdView feedAdView) {
        this.feedAdView = feedAdView;
    }

    @Override
    public void onClick(View v) {
        if (FeedAdView.getListener(this.feedAdView) != null) {
            FeedAdView.getListener(this.feedAdView).onAdClick(v, FeedAdView.getClickUrl(this.feedAdView));
        }
    }
}
