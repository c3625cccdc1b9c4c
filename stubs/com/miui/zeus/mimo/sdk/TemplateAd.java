package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK's template ad (an ad service's renderer, not rebuilt): it puts a plain
 * placeholder ad into the container and reports show, click (on the ad) and close (on its close
 * mark) through the listener. After destroy, show reports a render failure.
 */
public class TemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int errorCode, String errorMessage);
    }

    private boolean destroyed;
    private ViewGroup container;
    private FrameLayout adView;

    public void show(ViewGroup container, final TemplateAdInteractionListener listener) {
        if (destroyed) {
            listener.onAdRenderFailed(-1, "template ad destroyed");
            return;
        }
        this.container = container;
        adView = new FrameLayout(container.getContext());
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(25, 118, 210));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(container.getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            this.container.removeView(adView);
            listener.onAdDismissed();
        });
        adView.addView(ad, new FrameLayout.LayoutParams(-1, 200));
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        container.addView(adView);
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeView(adView);
        }
    }
}
