package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the ad network SDK's splash ad listener, which the app implements.
 */
public interface SplashAd {
    interface SplashAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int errorCode, String errorMessage);

        void onAdRenderFailed();
    }
}
