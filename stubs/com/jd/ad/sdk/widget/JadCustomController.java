package com.jd.ad.sdk.widget;

/**
 * Stand-in for the Jingdong ad SDK's privacy controller, which the app overrides.
 */
public abstract class JadCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public String getOaid() {
        return "";
    }
}
