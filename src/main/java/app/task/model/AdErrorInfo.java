package app.task.model;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

/**
 * An ad error, from one of MimoAdError's codes, as the SDK hands it to a listener.
 */
public class AdErrorInfo {
    private final int errorCode;
    private final String errorMessage;

    public AdErrorInfo(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = MimoAdError.getErrorMessage(errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
