package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

/**
 * Stand-in for the mediation library's template ad: an adapter per ad network shows the ad, and
 * its events are handed on to the app's listener from here.
 */
public abstract class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int errorCode, String errorMessage);
    }

    protected final Context mContext;
    protected final AdInternalConfig mConfig;
    private TemplateAdInteractionListener listener;

    public MMTemplateAd(Context context, AdInternalConfig config) {
        mContext = context;
        mConfig = config;
    }

    public abstract void showAd(TemplateAdInteractionListener listener);

    public abstract void destroy();

    public abstract String getDspName();

    public void setAdInteractionListener(TemplateAdInteractionListener listener) {
        this.listener = listener;
    }

    public void notifyAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void notifyAdClicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public void notifyAdDismissed() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void notifyAdRenderFailed(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onAdRenderFailed(errorCode, errorMessage);
        }
    }
}
