package com.miui.zeus.mimo.sdk.ad.banner;

/**
 * Stand-in for the ad network SDK's banner template kinds.
 */
public enum BannerAdTemplateType {
    TEMPLATE_1, TEMPLATE_2
}
