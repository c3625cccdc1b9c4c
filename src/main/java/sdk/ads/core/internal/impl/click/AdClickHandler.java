package sdk.ads.core.internal.impl.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import common.ads.lib.base.util.Logger;

/**
 * Decides whether a tap on an ad counts as a click, and opens the ad's landing page when it does.
 * Feed and splash ads share it.
 */
public class AdClickHandler {
    private final Context context;

    public AdClickHandler(Context context) {
        this.context = context;
    }

    /**
     * A tap counts when the ad has a landing page and the tapped area is part of the ad's
     * content: not its ad mark nor the countdown.
     */
    public boolean checkClick(BaseAdInfo adInfo, ClickAreaType clickAreaType) {
        return adInfo != null && !TextUtils.isEmpty(adInfo.getLandingPageUrl()) && clickAreaType != null
                && clickAreaType != ClickAreaType.TYPE_ADMARK && clickAreaType != ClickAreaType.TYPE_COUNTDOWN;
    }

    public void performClick(BaseAdInfo adInfo, ClickAreaType clickAreaType) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.getLandingPageUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("AdClickHandler", "Failed to open the landing page of ", clickAreaType, e);
        }
    }
}
