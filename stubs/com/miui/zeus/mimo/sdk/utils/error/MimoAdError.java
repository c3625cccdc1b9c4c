package com.miui.zeus.mimo.sdk.utils.error;

/**
 * Stand-in for the MiMo SDK's error kinds, each with its code and message.
 */
public class MimoAdError {
    public static final MimoAdError ERROR_2001 = new MimoAdError(2001, "no ad returned");
    public static final MimoAdError ERROR_3000 = new MimoAdError(3000, "ad resource download failed");
    public static final MimoAdError ERROR_3001 = new MimoAdError(3001, "ad render failed");

    public final int errorCode;
    public final String errorMessage;

    private MimoAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
