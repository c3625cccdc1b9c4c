/*
 * Carries the ad loader's result back into SplashAdImpl. A failure logs its error code and goes to
 * the load-failed path, which informs the app listener. A success hands on the whole list, so the
 * first ad can be picked and its image fetched.
 */
package splash.controller;

import app.task.model.AdErrorInfo;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import sdk.ads.core.internal.impl.server.AdLoadCallback;
import common.ads.lib.base.util.Logger;

import java.util.List;

public class LoadCallback implements AdLoadCallback {

    public final SplashAdImpl controller;

    public LoadCallback(SplashAdImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadFailed(AdErrorInfo error) {
        Logger.error("SplashAdImpl", "loadAndShow onFailure errorCode=" + error.getErrorCode());
        SplashAdImpl.dispatchLoadFailed(controller, error);
    }

    @Override
    public void onLoadSuccess(List<BaseAdInfo> adInfoList) {
        Logger.info("SplashAdImpl", "onLoad() onSuccess()");
        SplashAdImpl.dispatchAdList(controller, adInfoList);
    }
}
