/*
 * Receives both callbacks a and b from the five-elements template view and routes each, with its
 * macro string, to FeedAdView.onTemplateClick. The two are handled identically, and the tapped
 * view is ignored.
 */
package e.a.a.a.a.c.a.banner;

import android.view.View;

import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

import ui.ads.core.internal.impl.ad.display.view.FeedAdView;

public class FiveElementsClickListener implements MimoTemplateFiveElementsView.g_2 {
    public final FeedAdView feedAdView;

    public FiveElementsClickListener(FeedAdView feedAdView) {
        this.feedAdView = feedAdView;
    }

    @Override
    public void a(View v, String macro) {
        FeedAdView.onTemplateClick(this.feedAdView, macro);
    }

    @Override
    public void b(View v, String macro) {
        FeedAdView.onTemplateClick(this.feedAdView, macro);
    }
}
