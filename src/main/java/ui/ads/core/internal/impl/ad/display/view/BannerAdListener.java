package ui.ads.core.internal.impl.ad.display.view;

import android.view.View;

/**
 * What a banner view tells the app: a click, with the URL it leads to, and a close.
 */
public interface BannerAdListener {
    void onAdClick(View view, String clickUrl);

    void close();
}
