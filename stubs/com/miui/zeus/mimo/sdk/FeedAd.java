package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the ad network SDK's feed ad listeners, which the app implements.
 */
public interface FeedAd {
    interface FeedLoadListener {
        void onAdRequestSuccess();

        void onAdResourceCached();

        void onAdLoadFailed(int errorCode, String errorMessage);
    }

    interface FeedInteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoComplete();
    }
}
