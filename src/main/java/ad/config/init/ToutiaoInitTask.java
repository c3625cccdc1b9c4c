/*
 * Runs the Toutiao SDK init after being posted to the manager's main handler. The config is built
 * when the task runs, so it uses the personalised-ads flag as it stands at that moment. The
 * outcome arrives in ToutiaoInitCallback. If building the config or calling init throws, the error
 * is reported and the init wait is ended here instead.
 */
package ad.config.init;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.diagnosis.DiagnosisStep;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

public class ToutiaoInitTask implements Runnable {
    public final String appId;
    public final MediationSdkManager manager;

    public ToutiaoInitTask(MediationSdkManager manager, String appId) {
        this.manager = manager;
        this.appId = appId;
    }

    @Override
    public void run() {
        try {
            TTAdConfig ttConfig = MediationSdkManager.buildTtConfigFor(manager, appId, MediationSdkManager.isPersonalizedAdsEnabled());
            TTAdSdk.init(MediationSdkManager.getContext(manager), ttConfig, new ToutiaoInitCallback(this));
        } catch (Exception e) {
            Logger.error("ApiConfigModel", "toutiao sdk init ex: ", e);
            DiagnosisReporter.writeSdkInitMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_INIT_TOUTIAO_SDK));
            MediationSdkManager.finishInit(manager);
        }
    }
}
