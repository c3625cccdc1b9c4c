/*
 * Writes a config to the same file that ReadCacheTask reads, on the IO pool, in the form produced
 * by toCacheString. The config passed in must be non-null, since run calls toCacheString on it
 * directly.
 */
package ad.config.init;

import java.io.File;

import f.e.a.a.io.FileUtils;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.StorageUtils;

public class SaveCacheTask implements Runnable {

    public final AppIdConfig config;
    public final MediationSdkManager manager;

    public SaveCacheTask(MediationSdkManager manager, AppIdConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        File file = StorageUtils.getFile(MediationSdkManager.getContext(manager), "mi_mediation_sdk_files", "dspapi_config.json");
        String cacheStr = config.toCacheString();
        Logger.debug("ApiConfigModel", "Save config to cache");
        FileUtils.writeString(cacheStr, file);
    }
}
