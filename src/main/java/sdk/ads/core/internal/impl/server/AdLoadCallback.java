/*
 * Receives the outcome of one ad load: the list of ads, or the error that failed it.
 */
package sdk.ads.core.internal.impl.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import app.task.model.AdErrorInfo;

public interface AdLoadCallback {
    void onLoadSuccess(List<BaseAdInfo> ads);

    void onLoadFailed(AdErrorInfo errorInfo);
}
