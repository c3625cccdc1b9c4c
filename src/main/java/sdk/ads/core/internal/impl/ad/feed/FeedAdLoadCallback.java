/*
 * Receives the AdLoader result for a FeedAdImpl request and passes on only the first ad. An empty
 * or null list, or a null first entry, is reported as ERROR_2001, and a load failure is forwarded
 * with its own error.
 */
package sdk.ads.core.internal.impl.ad.feed;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import sdk.ads.core.internal.impl.server.AdLoadCallback;
import common.ads.lib.base.util.Logger;
import app.task.model.AdErrorInfo;

import java.util.List;

public class FeedAdLoadCallback implements AdLoadCallback {
    public final FeedAdImpl feedAd;

    public FeedAdLoadCallback(FeedAdImpl feedAdImpl) {
        this.feedAd = feedAdImpl;
    }

    @Override
    public void onLoadSuccess(List<BaseAdInfo> ads) {
        if (ads == null || ads.size() <= 0) {
            FeedAdImpl.dispatchError(this.feedAd, new AdErrorInfo(MimoAdError.ERROR_2001));
            return;
        }
        // Only index 0 is used; for a list of three ads, the other two are dropped.
        BaseAdInfo adInfo = ads.get(0);
        if (adInfo == null) {
            FeedAdImpl.dispatchError(this.feedAd, new AdErrorInfo(MimoAdError.ERROR_2001));
            return;
        }
        Logger.debug(FeedAdImpl.TAG, "onLoad() onSuccess()");
        FeedAdImpl.dispatchAdInfo(this.feedAd, adInfo);
    }

    @Override
    public void onLoadFailed(AdErrorInfo errorInfo) {
        Logger.warn(FeedAdImpl.TAG, "loadAndShow onFailure errorCode=" + errorInfo.getErrorCode());
        // The error is dispatched straight to the listener without posting, on whichever thread
        // AdLoader calls this.
        FeedAdImpl.dispatchError(this.feedAd, errorInfo);
    }
}
