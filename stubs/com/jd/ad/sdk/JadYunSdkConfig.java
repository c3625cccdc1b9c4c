/*
 * setEnableLog and setCustomController drop their values here, unlike the Jingdong SDK.
 */
package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

/**
 * Stand-in for the Jingdong ad SDK's config.
 */
public class JadYunSdkConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final JadYunSdkConfig config = new JadYunSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            return this;
        }

        public Builder setCustomController(JadCustomController controller) {
            return this;
        }

        public JadYunSdkConfig build() {
            return config;
        }
    }
}
