package com.miui.zeus.mimo.sdk.server.api;

import android.text.SpannableString;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Stand-in for the ad network SDK's ad info: one ad's fields as the ad server sends them in JSON, and
 * the local paths of its cached files.
 */
public class BaseAdInfo {
    private String id;
    private String assetImageUrl;
    private String videoUrl;
    private String landingPageUrl;
    private String adMark;
    private String summary;
    private String appName;
    private String buttonName;
    private String appDeveloper;
    private String appVersion;
    private String appPrivacy;
    private String appPermission;
    private boolean useAppElements;
    private boolean useMsaDiskLruCache;
    private String imgLocalPath;
    private String videoLocalPath;

    public static BaseAdInfo parse(JSONObject json) {
        BaseAdInfo info = new BaseAdInfo();
        info.id = json.optString("id");
        info.assetImageUrl = json.optString("imgUrl");
        info.videoUrl = json.optString("videoUrl");
        info.landingPageUrl = json.optString("landingPageUrl");
        info.adMark = json.optString("adMark");
        info.summary = json.optString("summary");
        info.appName = json.optString("appName");
        info.buttonName = json.optString("buttonName");
        info.appDeveloper = json.optString("appDeveloper");
        info.appVersion = json.optString("appVersion");
        info.appPrivacy = json.optString("appPrivacy");
        info.appPermission = json.optString("appPermission");
        info.useAppElements = json.optBoolean("useAppElements");
        info.useMsaDiskLruCache = json.optBoolean("useMsaDiskLruCache");
        return info;
    }

    public String getId() {
        return id;
    }

    public String getAssetImageUrl() {
        return assetImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideoAd() {
        return !TextUtils.isEmpty(videoUrl);
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public String getAdMark() {
        return adMark;
    }

    public CharSequence getAdMarkSpannable() {
        return new SpannableString(adMark);
    }

    public String getSummary() {
        return summary;
    }

    public String getTemplateAppName() {
        return appName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public boolean isUseAppElements() {
        return useAppElements;
    }

    public boolean isUseMsaDiskLruCache() {
        return useMsaDiskLruCache;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String path) {
        imgLocalPath = path;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String path) {
        videoLocalPath = path;
    }
}
