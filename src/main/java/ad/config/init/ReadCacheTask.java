/*
 * Runs on the IO pool at start-up. It loads the cached config file if one exists, initialises the
 * networks from whatever config the manager then holds, and only then sends the config request. A
 * config already set on the manager is not replaced by the cached one. The request is sent whether
 * or not a cache existed, so onSuccess can refresh the config.
 */
package ad.config.init;

import android.text.TextUtils;

import java.io.File;

import f.e.a.a.io.FileUtils;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.StorageUtils;

public class ReadCacheTask implements Runnable {

    public final MediationSdkManager manager;

    public ReadCacheTask(MediationSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        File file = StorageUtils.getFile(MediationSdkManager.getContext(manager), "mi_mediation_sdk_files", "dspapi_config.json");
        if (file.exists()) {
            String cacheStr = FileUtils.readString(file);
            if (!TextUtils.isEmpty(cacheStr)) {
                AppIdConfig config = AppIdConfig.parseCache(cacheStr);
                Logger.debug("ApiConfigModel", "Read cached config " + cacheStr);
                if (MediationSdkManager.getConfig(manager) == null) {
                    MediationSdkManager.setConfig(manager, config);
                }
            }
        }
        if (MediationSdkManager.getConfig(manager) != null) {
            MediationSdkManager.initTencentSdkOf(manager);
            MediationSdkManager.initJingdongSdkOf(manager);
            MediationSdkManager.initToutiaoSdkOf(manager);
        }
        MediationSdkManager.getConfigRequest(manager).startRequest(MediationSdkManager.getContext(manager), MediationSdkManager.getAppId(manager));
    }
}
