/*
 * Posted by postResourceCached; when run it calls the load listener's onAdResourceCached through
 * FeedAdImpl.notifyResourceCached.
 */
package sdk.ads.core.internal.impl.ad.feed;

public class FeedAdResourceReadyTask implements Runnable {
    public final FeedAdImpl feedAd;

    public FeedAdResourceReadyTask(FeedAdImpl feedAdImpl) {
        this.feedAd = feedAdImpl;
    }

    @Override
    public void run() {
        FeedAdImpl.notifyResourceCached(this.feedAd);
    }
}
