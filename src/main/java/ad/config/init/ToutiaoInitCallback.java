package ad.config.init;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.mediation.internal.loader.TaskCreateInterceptor;

import ad.mediation.sdk.core.config.dsp.DspInitRegistry;
import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

/**
 * The field named manager holds the ToutiaoInitTask; manager.manager is the MediationSdkManager.
 */
public class ToutiaoInitCallback implements TTAdSdk.InitCallback {

    public final ToutiaoInitTask manager;

    public ToutiaoInitCallback(ToutiaoInitTask manager) {
        this.manager = manager;
    }

    @Override
    public void fail(int code, String msg) {
        // Failure is still tracked and finishes init, so the listener is notified.
        // bytedanceInitDone stays false, so the next onSuccess tries again.
        Logger.info("ApiConfigModel", "ToutiaoSDK init failed, code = " + code + ", msg = " + msg);
        DiagnosisReporter.writeSdkInitMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_INIT_TOUTIAO_SDK));
        MediationSdkManager.trackInitActionFor(manager.manager, MediationSdkManager.getContext(manager.manager), manager.appId, "bytedance");
        MediationSdkManager.finishInit(manager.manager);
    }

    @Override
    public void success() {
        Logger.info("ApiConfigModel", "ToutiaoSDK init success");
        // The interceptor and registry are updated before the done flag and before finishing init.
        TaskCreateInterceptor.setBytedanceInitState(true);
        DspInitRegistry.getInstance().onBytedanceInitialized(manager.appId);
        MediationSdkManager.trackInitActionFor(manager.manager, MediationSdkManager.getContext(manager.manager), manager.appId, "bytedance");
        MediationSdkManager.setBytedanceInitDone(manager.manager, true);
        MediationSdkManager.finishInit(manager.manager);
    }
}
