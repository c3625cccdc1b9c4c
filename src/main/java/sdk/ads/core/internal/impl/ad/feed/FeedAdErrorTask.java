/*
 * Carries an AdErrorInfo for a FeedAdImpl; postError posts it to MainThreadExecutor, and when run
 * it goes through dispatchError to the load listener.
 */
package sdk.ads.core.internal.impl.ad.feed;

import app.task.model.AdErrorInfo;

public class FeedAdErrorTask implements Runnable {
    public final AdErrorInfo error;
    public final FeedAdImpl feedAd;

    public FeedAdErrorTask(FeedAdImpl feedAdImpl, AdErrorInfo errorInfo) {
        this.feedAd = feedAdImpl;
        this.error = errorInfo;
    }

    @Override
    public void run() {
        FeedAdImpl.dispatchError(this.feedAd, this.error);
    }
}
