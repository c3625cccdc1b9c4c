package app.task.model;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

/**
 * An ad error as the SDK hands it to a listener: its code and message.
 */
public class AdErrorInfo {
    private final int errorCode;
    private final String errorMessage;

    public AdErrorInfo(MimoAdError error) {
        this.errorCode = error.errorCode;
        this.errorMessage = error.errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
