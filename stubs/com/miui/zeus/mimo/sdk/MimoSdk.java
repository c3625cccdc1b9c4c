package com.miui.zeus.mimo.sdk;

/**
 * Stand-in for the ad network SDK's entry point (an ad service, not rebuilt).
 */
public class MimoSdk {
    public static volatile boolean personalizedAdEnabled = true;

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }
}
