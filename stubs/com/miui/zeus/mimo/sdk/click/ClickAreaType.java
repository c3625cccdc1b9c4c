package com.miui.zeus.mimo.sdk.click;

/**
 * Stand-in for the ad network SDK's click areas: which part of an ad was tapped.
 */
public enum ClickAreaType {
    TYPE_PICTURE, TYPE_VIDEO, TYPE_ADMARK, TYPE_BRAND, TYPE_SUMMARY, TYPE_BUTTON, TYPE_COUNTDOWN, TYPE_OTHER
}
