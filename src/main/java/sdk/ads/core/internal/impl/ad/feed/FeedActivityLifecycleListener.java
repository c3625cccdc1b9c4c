/*
 * Ties a FeedUiController to one activity, found by comparing the stored canonical class name with
 * each activity that the callbacks report. When that activity resumes or pauses, it calls l() or
 * i() on the controller's video view, but only if a video view exists and the ad is a video ad.
 * When that activity is destroyed, it releases the controller. The other callbacks are empty.
 */
package sdk.ads.core.internal.impl.ad.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

public class FeedActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final String activityName;
    public final FeedUiController feedUi;

    public FeedActivityLifecycleListener(FeedUiController feedUiController, String name) {
        this.feedUi = feedUiController;
        this.activityName = name;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Application-level callbacks arrive for every activity, so the name check keeps other
        // activities from acting on this ad.
        if (FeedUiController.getVideoView(this.feedUi) != null && FeedUiController.getAdInfo(this.feedUi).isVideoAd() && TextUtils.equals(this.activityName, activity.getClass().getCanonicalName())) {
            FeedUiController.getVideoView(this.feedUi).l();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (FeedUiController.getVideoView(this.feedUi) != null && FeedUiController.getAdInfo(this.feedUi).isVideoAd() && TextUtils.equals(this.activityName, activity.getClass().getCanonicalName())) {
            FeedUiController.getVideoView(this.feedUi).i();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (TextUtils.equals(this.activityName, activity.getClass().getCanonicalName())) {
            this.feedUi.release();
        }
    }
}
