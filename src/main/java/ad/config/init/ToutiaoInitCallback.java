/*
 * Receives the Toutiao SDK's init result for a ToutiaoInitTask and reports it back to that task's
 * manager. Both outcomes record a "bytedance" INIT action and end the init wait through
 * finishInit. Only success sets the interceptor state, registers the app ID and sets
 * bytedanceInitDone, so after a failure a later onSuccess tries Toutiao again.
 */
package ad.config.init;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.mediation.internal.loader.TaskCreateInterceptor;

import ad.mediation.sdk.core.config.dsp.DspInitRegistry;
import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

public class ToutiaoInitCallback implements TTAdSdk.InitCallback {

    public final ToutiaoInitTask initTask;

    public ToutiaoInitCallback(ToutiaoInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void fail(int code, String msg) {
        // code and msg are only logged; the diagnosis event carries neither of them.
        Logger.info("ApiConfigModel", "ToutiaoSDK init failed, code = " + code + ", msg = " + msg);
        DiagnosisReporter.writeSdkInitMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_INIT_TOUTIAO_SDK));
        MediationSdkManager.trackInitActionFor(initTask.manager, MediationSdkManager.getContext(initTask.manager), initTask.appId, "bytedance");
        MediationSdkManager.finishInit(initTask.manager);
    }

    @Override
    public void success() {
        Logger.info("ApiConfigModel", "ToutiaoSDK init success");
        TaskCreateInterceptor.setBytedanceInitState(true);
        DspInitRegistry.getInstance().onBytedanceInitialized(initTask.appId);
        MediationSdkManager.trackInitActionFor(initTask.manager, MediationSdkManager.getContext(initTask.manager), initTask.appId, "bytedance");
        MediationSdkManager.setBytedanceInitDone(initTask.manager, true);
        MediationSdkManager.finishInit(initTask.manager);
    }
}
