package com.miui.zeus.mimo.sdk.utils.error;

/**
 * Stand-in for the ad network SDK's error codes and their messages.
 */
public class MimoAdError {
    public static final int ERROR_2001 = 2001;
    public static final int ERROR_3000 = 3000;
    public static final int ERROR_3001 = 3001;

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case ERROR_2001:
                return "no ad returned";
            case ERROR_3000:
                return "ad resource download failed";
            case ERROR_3001:
                return "ad render failed";
            default:
                return "unknown error";
        }
    }
}
