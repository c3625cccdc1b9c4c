package ad.mediation.sdk.core.config.dsp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which DSP came up, and with which app id.
 */
public class DspInitRegistry {
    private static final DspInitRegistry instance = new DspInitRegistry();

    private final Map<String, String> appIds = new ConcurrentHashMap<>();

    public static DspInitRegistry getInstance() {
        return instance;
    }

    public void onTencentInitialized(String appId) {
        appIds.put("tencent", appId);
    }

    public void onJingdongInitialized(String appId) {
        appIds.put("jingdong", appId);
    }

    public void onBytedanceInitialized(String appId) {
        appIds.put("bytedance", appId);
    }

    /**
     * The app id the DSP came up with, or null when it has not.
     */
    public String getAppId(String dsp) {
        return appIds.get(dsp);
    }
}
