package com.miui.zeus.mimo.sdk.utils.analytics;

/**
 * Stand-in for the ad network SDK's tracked ad events.
 */
public class AdEvent {
    public static final String VIEW = "VIEW";
    public static final String CLICK = "CLICK";
    public static final String CLOSE = "CLOSE";
}
