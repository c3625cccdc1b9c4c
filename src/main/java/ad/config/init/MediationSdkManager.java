/*
 * Drives start-up of the ad networks from a config of per-network app IDs. start saves its
 * arguments and queues ReadCacheTask, which loads any cached config, initialises networks from it
 * and then sends ApiConfigRequest. This class is that request's callback: onSuccess swaps in the
 * fresh config, initialises each network whose done flag is still false, and queues SaveCacheTask.
 * Tencent and Jingdong are initialised on the calling thread, while the Toutiao init is posted to
 * the main looper. The Toutiao outcome, or a failed request, ends in finishInitState.
 */
package ad.config.init;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.mediation.internal.loader.TaskCreateInterceptor;
import com.xiaomi.ad.mediation.internal.track.InitAction;
import com.xiaomi.ad.mediation.internal.track.MediationTracker;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import sdkbase.common.runtime.config.DeviceConfig;
import ad.mediation.sdk.core.config.dsp.DspInitRegistry;
import ad.mediation.sdk.core.config.dsp.SdkInitListener;
import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import f.e.a.a.network.ServerRequest;
import common.ads.lib.base.util.AndroidUtils;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.ThreadPools;

@SuppressLint("WrongConstant")
public class MediationSdkManager implements ServerRequest.ServerCallback<AppIdConfig> {
    public Context context;
    public String appId;
    public MIMOAdSdkConfig adSdkConfig;
    public AppIdConfig config;
    /**
     * Set to true only from ToutiaoInitCallback.success, so it stays false while the posted
     * Toutiao init is still pending.
     */
    public boolean bytedanceInitDone = false;
    public boolean tencentInitDone = false;
    public boolean jingdongInitDone = false;
    /**
     * Guards finishInitState so that the listener is notified at most once per manager.
     */
    public boolean initFinished = false;
    public SdkInitListener initCallback;
    /**
     * Read by ApiConfigRequest.buildRequest through getInstance, so init must run before any
     * request is built.
     */
    public static volatile MediationSdkManager instance;
    public ApiConfigRequest configRequest = new ApiConfigRequest();
    /**
     * Shared by all instances. The SDKs are updated only when setPersonalizedAdsEnabled changes
     * this value.
     */
    public static boolean personalizedAdsEnabled = true;
    public MediationTracker tracker;
    public Handler mainHandler;

    public AppIdConfig getConfigInstance() {
        return config;
    }

    public static MediationSdkManager getInstance() {
        return instance;
    }

    /**
     * Registers this manager as the request callback. The context field keeps the application
     * context, while the tracker receives the context as passed in.
     */
    public MediationSdkManager(Context context) {
        configRequest.setCallback(this);
        this.context = context.getApplicationContext();
        tracker = new MediationTracker(context);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns without change if an instance already exists, so later calls keep the first context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (MediationSdkManager.class) {
                instance = new MediationSdkManager(context);
            }
        }
    }

    public final void saveConfigCache(final AppIdConfig config) {
        // The write happens on the IO pool, so the file can briefly lag behind the in-memory
        // config.
        ThreadPools.ioExecutor.submit(new SaveCacheTask(this, config));
    }

    /**
     * All three values must be set before the cache read is queued, because the init methods read
     * adSdkConfig and trackInitAction reads appId.
     */
    public void start(String appId, MIMOAdSdkConfig adSdkConfig, SdkInitListener initCallback) {
        this.appId = appId;
        this.adSdkConfig = adSdkConfig;
        this.initCallback = initCallback;

        //read config cache, and start config request.
        readConfigCache();
    }

    /**
     * Does nothing when the config has no "tencent" entry. Any Throwable from GDTAdSdk.init is
     * caught, so a failure does not stop the Jingdong and Toutiao inits that follow in onSuccess.
     */
    public final void initTencentSdk() {
        String appId = config.getTencentAppId();
        if (appId != null) {
            boolean initSuccess = true;
            try {
                GDTAdSdk.init(context, appId);
            } catch (Throwable e) {
                initSuccess = false;
            }

            if (initSuccess) {
                Logger.debug("ApiConfigModel", "Tencent SDK init success");
            } else {
                DiagnosisReporter.writeSdkInitMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_INIT_TENCENT_SDK));
                Logger.error("ApiConfigModel", "Tencent SDK init failed");
            }
            if (initSuccess) {
                DspInitRegistry.getInstance().onTencentInitialized(appId);
            }
            // The interceptor state and the tracked INIT action are set whatever the outcome; only
            // the registry call and tencentInitDone depend on success.
            TaskCreateInterceptor.setTencentInitState(true);
            trackInitAction(context, appId, "tencent");
            tencentInitDone = initSuccess;
        }
    }

    /**
     * Without a "bytedance" entry there is no callback to wait for, so the init is marked finished
     * here directly.
     */
    public final void initToutiaoSdk() {
        String appId = config.getBytedanceAppId();
        if (appId != null) {
            AndroidUtils.runOnHandler(mainHandler, new ToutiaoInitTask(this, appId));
        } else {
            finishInitState();
        }
    }

    /**
     * Synchronized because it can be reached from the Toutiao callback, the Toutiao task and the
     * request's error path. The first caller sets the flag and notifies the listener; later calls
     * do nothing.
     */
    public final synchronized void finishInitState() {
        if (!initFinished) {
            initFinished = true;
            if (initCallback != null) {
                initCallback.onInitFinished();
            }
        }
    }

    @Override
    public void onSuccess(AppIdConfig result) {
        // result must be non-null, because each init method reads config without a check.
        config = result;

        // The done flags stop a network that was set up from the cached config from being set up
        // again with the fresh one.
        if (!tencentInitDone) {
            initTencentSdk();
        }

        if (!jingdongInitDone) {
            initJingdongSdk();
        }

        if (!bytedanceInitDone) {
            initToutiaoSdk();
        }

        // The fresh config is cached even if some network init failed.
        saveConfigCache(result);
    }

    @Override
    public void onError(int errCode) {
        Logger.warn("ApiConfigModel", "request apiConfig failed");
        // A failed request still ends the init wait, even if no network was set up.
        finishInitState();
    }

    public final void readConfigCache() {
        ThreadPools.ioExecutor.submit(new ReadCacheTask(this));
    }

    public void refreshConfig() {
        Logger.debug("ApiConfigModel", "Start to refresh config");
        // Only one request runs at a time; a refresh requested while one is running is logged and
        // dropped.
        if (configRequest.isRunning()) {
            Logger.warn("ApiConfigModel", "Config has been refreshing already");
        } else {
            // Clearing these flags lets onSuccess set up Tencent and Toutiao again with the new
            // config. jingdongInitDone and initFinished are left as they are, so Jingdong is not
            // set up again and the listener is not called a second time.
            bytedanceInitDone = false;
            tencentInitDone = false;
            TaskCreateInterceptor.setBytedanceInitState(false);
            configRequest.setCallback(this);
            configRequest.startRequest(context, appId);
        }
    }

    public void resetConfigRequest() {
        // refreshConfig sets the callback again before every request, so a replacement created
        // here still reports to this manager.
        configRequest = new ApiConfigRequest();
    }

    public static Context getContext(MediationSdkManager manager) {
        return manager.context;
    }

    public static boolean isPersonalizedAdsAllowed() {
        return personalizedAdsEnabled;
    }

    /**
     * Returns early when the value is unchanged. Toutiao receives the new value here only if its
     * SDK has already initialised. Otherwise buildTtConfig picks it up later, because
     * ToutiaoInitTask reads the flag when it runs.
     */
    public static void setPersonalizedAdsEnabled(boolean enable) {
        if (personalizedAdsEnabled == enable) {
            return;
        }

        //Toutiao
        if (TTAdSdk.isInitSuccess()) {
            // Quotes are escaped before the array goes into the data field. For example, enable
            // true gives [{\"name\":\"personal_ads_type\",\"value\":1}].
            String data = buildPersonalizedDataJson(enable).replace("\"", "\\\"");
            TTAdConfig ttAdConfig = new TTAdConfig.Builder().data(data).build();
            TTAdSdk.updateAdConfig(ttAdConfig);
        }

        //MiMo
        MimoSdk.setPersonalizedAdEnabled(enable);

        //tencent
        DeviceConfig.setPersonalizedAdsEnabled(enable);
        // Tencent's flag runs the other way: enabled maps to 0 and disabled maps to 1.
        GlobalSetting.setPersonalizedState(enable ? 0 : 1);

        // Stored last, after all the SDK calls above have run.
        personalizedAdsEnabled = enable;
    }

    /**
     * Builds a one-element array whose value is 1 when enabled and 0 when disabled. On a JSON
     * error it returns the empty string.
     */
    public static String buildPersonalizedDataJson(boolean enable) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", enable ? 1 : 0);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Does nothing without a "jingdong" entry. jingdongInitDone is set only after the init and the
     * follow-up calls all complete, so a failure leaves it false and the next onSuccess tries
     * again.
     */
    public final void initJingdongSdk() {
        String appId = config.getJingdongAppId();
        if (appId != null) {
            try {
                // Logging follows the debug flag of the MIMO config and is off when no config was
                // given.
                final JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                        .setAppId(appId)
                        .setEnableLog(adSdkConfig != null && adSdkConfig.isDebug())
                        .setCustomController(new JingdongCustomController(this)).build();
                // Needs an Application context. If the cast fails, the catch below reports it as
                // an init failure.
                JadYunSdk.init((Application) context.getApplicationContext(), config);

                TaskCreateInterceptor.setJingdongInitState(true);
                DspInitRegistry.getInstance().onJingdongInitialized(appId);
                trackInitAction(context, appId, "jingdong");
                jingdongInitDone = true;
                Logger.debug("ApiConfigModel", "Jingdong SDK init Success");
            } catch (Exception e) {
                DiagnosisReporter.writeSdkInitMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_INIT_JINGDONG_SDK));
                Logger.debug("ApiConfigModel", "Jingdong SDK init failed", e);
            }
        }
    }

    /**
     * Called by ToutiaoInitTask. The data field carries the escaped personalised-ads array from
     * buildPersonalizedDataJson.
     */
    public final TTAdConfig buildTtConfig(String appId, boolean personalizedAd) {
        TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(AndroidUtils.getAppName(context, context.getPackageName()))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(adSdkConfig != null && adSdkConfig.isDebug())
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .customController(new ToutiaoCustomController(this))
                .data(buildPersonalizedDataJson(personalizedAd).replace("\"", "\\\""))
                .build();
        Logger.debug("ApiConfigModel", "Init TTAdConfig： " + ttAdConfig.getData());
        return ttAdConfig;
    }

    /**
     * dcid is the network's app ID and dsp is its name. placementid is filled with the manager's
     * own appId that was passed to start.
     */
    public final void trackInitAction(Context context, String dcid, String dsp) {
        InitAction.Builder builder = new InitAction.Builder(context);
        builder.dcid(dcid).dsp(dsp).placementid(appId).action("INIT");
        tracker.trackAction(builder.build());
    }

    /**
     * The static accessors from here down let the task and callback classes read and change this
     * manager's state.
     */
    public static String getAppId(MediationSdkManager manager) {
        return manager.appId;
    }

    public static boolean setBytedanceInitDone(MediationSdkManager manager, boolean bytedanceInitDone) {
        return manager.bytedanceInitDone = bytedanceInitDone;
    }

    public static ApiConfigRequest getConfigRequest(MediationSdkManager manager) {
        return manager.configRequest;
    }

    public static boolean isPersonalizedAdsEnabled() {
        return personalizedAdsEnabled;
    }

    public static AppIdConfig setConfig(MediationSdkManager manager, AppIdConfig config) {
        return manager.config = config;
    }

    public static TTAdConfig buildTtConfigFor(MediationSdkManager manager, String appId, boolean personalizedAd) {
        return manager.buildTtConfig(appId, personalizedAd);
    }

    public static void trackInitActionFor(MediationSdkManager manager, Context context, String dcid, String dsp) {
        manager.trackInitAction(context, dcid, dsp);
    }

    public static AppIdConfig getConfig(MediationSdkManager manager) {
        return manager.config;
    }

    public static void finishInit(MediationSdkManager manager) {
        manager.finishInitState();
    }

    public static void initTencentSdkOf(MediationSdkManager manager) {
        manager.initTencentSdk();
    }

    public static void initToutiaoSdkOf(MediationSdkManager manager) {
        manager.initToutiaoSdk();
    }

    public static void initJingdongSdkOf(MediationSdkManager manager) {
        manager.initJingdongSdk();
    }
}
