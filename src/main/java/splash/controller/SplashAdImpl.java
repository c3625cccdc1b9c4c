/*
 * Drives one splash ad from request to display. loadAndShow clears the container and sends a
 * request to the shared ad loader, whose callback passes the returned list back here. If the first
 * ad's image has a cached path the ad is shown at once; otherwise a download listener is
 * registered, and the ad is shown or failed when that URL's download ends. Showing tells the app
 * listener the ad loaded, then hands the ad, container and listener to the UI controller. Every
 * failure reaches the listener's load-failed callback.
 */
package splash.controller;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.task.model.AdErrorInfo;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import sdk.ads.core.internal.impl.server.request.AdRequest;
import sdk.ads.core.internal.impl.server.cache.DownloaderFactory;
import sdk.ads.core.internal.impl.server.cache.ResourceCache;
import sdk.ads.core.internal.impl.server.loader.AdLoader;
import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;

import java.util.List;

public class SplashAdImpl {

    public ViewGroup container;
    public SplashAd.SplashAdListener listener;
    /**
     * Created with the object, so destroy and showAd can use it before any load.
     */
    public SplashAdUIController uiController = new SplashAdUIController();
    public ResourceCache resourceCache = DownloaderFactory.getInstance();
    /**
     * The one download listener currently registered with the cache, or null. It is kept so
     * destroy can unregister it, and it is cleared once its download ends.
     */
    public ResourceDownloadListener downloadListener;

    public static ViewGroup getContainer(SplashAdImpl controller) {
        return controller.container;
    }

    /**
     * Returns the listener it stores, so a caller can store and use it in one expression.
     */
    public static ResourceDownloadListener setDownloadListener(SplashAdImpl controller, ResourceDownloadListener downloadListener) {
        controller.downloadListener = downloadListener;
        return downloadListener;
    }

    public static void dispatchShowAd(SplashAdImpl controller, BaseAdInfo adInfo) {
        controller.showAd(adInfo);
    }

    public static void dispatchError(SplashAdImpl controller, AdErrorInfo error) {
        controller.handleLoadFailure(error);
    }

    public static void dispatchLoadFailed(SplashAdImpl controller, AdErrorInfo error) {
        controller.notifyLoadFailed(error);
    }

    public static void dispatchAdList(SplashAdImpl controller, List<BaseAdInfo> adInfoList) {
        controller.handleAdList(adInfoList);
    }

    public static ResourceCache getResourceCache(SplashAdImpl controller) {
        return controller.resourceCache;
    }

    /**
     * Afterwards the loaded and load-failed callbacks are skipped, because both check the listener
     * for null.
     */
    public void destroy() {
        Logger.info("SplashAdImpl", "destroy");
        if (uiController != null) {
            uiController.destroy();
        }
        // A download still running no longer reaches this ad.
        if (downloadListener != null) {
            resourceCache.removeDownloadListener(downloadListener);
        }
        // The listener hears nothing more.
        listener = null;
    }

    public void loadAndShow(ViewGroup container, String upId, SplashAd.SplashAdListener listener) {
        Logger.info("SplashAdImpl", "loadAndShow upId=", upId);

        this.container = container;
        // The container is stored at once but emptied by a task posted to the main thread.
        MainThreadExecutor.post(new RemoveViewsTask(this));
        this.listener = listener;

        AdRequest adRequest = new AdRequest();
        // The request asks for ad type 1 with a count of "0" given as a string. Results come back
        // through LoadCallback to handleAdList or notifyLoadFailed.
        adRequest.adType = 1;
        adRequest.upId = upId;
        adRequest.count = String.valueOf(0);
        adRequest.callback = new LoadCallback(this);
        AdLoader.getInstance().load(adRequest);
    }

    /**
     * The listener hears onAdLoaded before the UI controller starts showing, and the UI controller
     * receives the same listener for later callbacks.
     */
    public final void showAd(BaseAdInfo adInfo) {
        if (listener != null) {
            listener.onAdLoaded();
        }
        uiController.show(adInfo, container, listener);
    }

    public final void handleLoadFailure(AdErrorInfo error) {
        this.notifyLoadFailed(error);
    }

    public final void handleAdList(List<BaseAdInfo> adInfoList) {
        // Only the first ad is used, so a list of two ads shows just the first. A null or empty
        // list, or a null first entry, fails with error 2001.
        if (adInfoList == null || adInfoList.size() <= 0) {
            notifyLoadFailed(new AdErrorInfo(MimoAdError.ERROR_2001));
            return;
        }

        BaseAdInfo adInfo = adInfoList.get(0);
        if (adInfo == null) {
            notifyLoadFailed(new AdErrorInfo(MimoAdError.ERROR_2001));
            return;
        }

        loadAdResource(adInfo);
    }

    public final void loadAdResource(BaseAdInfo adInfo) {
        String imageUrl = adInfo.getAssetImageUrl();
        // A non-empty cached path means the image is already stored: the path is set on the ad and
        // the ad is shown at once.
        String imagePath = resourceCache.getCachedPath(imageUrl, adInfo.isUseMsaDiskLruCache());
        if (!TextUtils.isEmpty(imagePath)) {
            Logger.info("SplashAdImpl", "Resource is cached: ", imageUrl);
            adInfo.setImgLocalPath(imagePath);
            // Show ad directly
            showAd(adInfo);
            return;
        }

        // Need download resource first
        Logger.info("SplashAdImpl", "Start download resource: ", imageUrl);
        // The listener is stored before it is added to the cache and before the download starts,
        // so destroy can remove it while the download runs.
        ResourceDownloadListener resourceDownloadListener = setDownloadListener(this, new ResourceDownloadListener(adInfo));
        resourceCache.addDownloadListener(resourceDownloadListener);
        resourceCache.startDownload(imageUrl, adInfo.isUseMsaDiskLruCache());
    }

    /**
     * Logs the code and message, then calls the app listener only if one is set; after destroy it
     * only logs.
     */
    public final void notifyLoadFailed(AdErrorInfo error) {
        Logger.error("SplashAdImpl", "notifyLoadFailed error.code=" + error.getErrorCode() + ",error.msg=" + error.getErrorMessage());
        if (listener != null) {
            listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMessage());
        }
    }

    /**
     * An inner class, so it reaches this SplashAdImpl directly. A callback for any URL other than
     * its own ad's image is ignored, and the listener then stays registered.
     */
    public class ResourceDownloadListener implements ResourceCache.DownloadListener {

        public BaseAdInfo adInfo;

        public ResourceDownloadListener(BaseAdInfo adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void onDownloadFailed(String url) {
            Logger.error("SplashAdImpl", "Resource download failed: " + url);
            // Check ad info
            if (this.adInfo != null && TextUtils.equals(url, this.adInfo.getAssetImageUrl())) {
                // The failure goes through handleLoadFailure to the listener as error 3000. The
                // listener then unregisters itself and clears the stored reference, leaving
                // destroy nothing to remove.
                dispatchError(SplashAdImpl.this, new AdErrorInfo(MimoAdError.ERROR_3000));
                getResourceCache(SplashAdImpl.this).removeDownloadListener(this);
                setDownloadListener(SplashAdImpl.this, null);
            }
        }

        @Override
        public void onDownloadSuccess(String url) {
            Logger.info("SplashAdImpl", "Resource download successful: ", url);
            // Check ad info
            if (this.adInfo != null && TextUtils.equals(url, this.adInfo.getAssetImageUrl())) {
                // The path is read again from the cache after the download and set on the ad. The
                // ad is then shown before the listener unregisters itself.
                String imagePath = getResourceCache(SplashAdImpl.this).getCachedPath(url, this.adInfo.isUseMsaDiskLruCache());
                this.adInfo.setImgLocalPath(imagePath);
                dispatchShowAd(SplashAdImpl.this, this.adInfo);
                getResourceCache(SplashAdImpl.this).removeDownloadListener(this);
                setDownloadListener(SplashAdImpl.this, null);
            }
        }
    }
}
