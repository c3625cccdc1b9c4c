/*
 * Loads a single feed ad, caches its image and video, and hands the UI work to a FeedUiController.
 * load resets both cached flags and sends an AdRequest. Its FeedAdLoadCallback passes the first ad
 * to handleAdInfo, which stores it, reports request success and starts caching. Each asset is
 * either found in the ResourceCache or downloaded, and one ResourceDownloadListener sets the
 * matching flag and local path. When both flags are true, resource-cached is posted; if one of the
 * ad's own assets fails to download, an error is posted instead. View creation, showing, autoplay
 * and release all delegate to feedUi.
 */
package sdk.ads.core.internal.impl.ad.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import sdk.ads.core.internal.impl.server.cache.DownloaderFactory;
import sdk.ads.core.internal.impl.server.cache.ResourceCache;
import sdk.ads.core.internal.impl.server.loader.AdLoader;
import sdk.ads.core.internal.impl.server.request.AdRequest;
import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;
import app.task.model.AdErrorInfo;

public class FeedAdImpl {
    static final String TAG = "FeedAdImpl";
    /**
     * Set by handleAdInfo and null until an ad is delivered; the download listener checks for that
     * null before matching URLs.
     */
    public BaseAdInfo adInfo;
    public FeedAd.FeedLoadListener loadListener;
    /**
     * imageCached and videoCached start false for each load, and each turns true once its asset is
     * cached, downloaded or not needed; checkBothCached waits for both.
     */
    public boolean imageCached = false;
    public boolean videoCached = false;
    /**
     * Shared downloader from DownloaderFactory; a listener added to it gets download callbacks
     * keyed by URL, so this class matches those URLs against the ad's own.
     */
    public ResourceCache downloader = DownloaderFactory.getInstance();
    /**
     * downloadResource adds a new listener only while this field is null, and it is nulled again
     * whenever the listener is removed.
     */
    public ResourceDownloadListener downloadListener;
    public FeedUiController feedUi = new FeedUiController();

    /**
     * Matches each download callback's URL against the current ad's image and video URLs; a URL
     * that matches neither changes no state.
     */
    public class ResourceDownloadListener implements ResourceCache.DownloadListener {
        @Override
        public void onDownloadSuccess(String url) {
            Logger.debug(FeedAdImpl.TAG, "Resource download successful: ", url);
            if (FeedAdImpl.getAdInfo(FeedAdImpl.this) != null) {
                if (TextUtils.equals(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).getAssetImageUrl())) {
                    FeedAdImpl.setImageCached(FeedAdImpl.this, true);
                    // Stores the path the downloader now reports for this URL, using the same
                    // cache choice the download started with.
                    FeedAdImpl.getAdInfo(FeedAdImpl.this).setImgLocalPath(FeedAdImpl.getDownloader(FeedAdImpl.this).getCachedPath(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).isUseMsaDiskLruCache()));
                } else if (TextUtils.equals(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).getVideoUrl())) {
                    FeedAdImpl.setVideoCached(FeedAdImpl.this, true);
                    FeedAdImpl.getAdInfo(FeedAdImpl.this).setVideoLocalPath(FeedAdImpl.getDownloader(FeedAdImpl.this).getCachedPath(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).isUseMsaDiskLruCache()));
                }
            }
            // Runs even for unrelated URLs or a null ad; it reports ready only when both flags are
            // set.
            FeedAdImpl.tryFinishLoad(FeedAdImpl.this);
        }

        @Override
        public void onDownloadFailed(String url) {
            Logger.warn(FeedAdImpl.TAG, "Resource download failed: " + url);
            if (FeedAdImpl.getAdInfo(FeedAdImpl.this) != null) {
                // Only a failure of this ad's own image or video ends the load: the error is
                // posted through postError, and the listener is unregistered so no later callbacks
                // reach it.
                if (TextUtils.equals(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).getAssetImageUrl()) || TextUtils.equals(url, FeedAdImpl.getAdInfo(FeedAdImpl.this).getVideoUrl())) {
                    FeedAdImpl.forwardError(FeedAdImpl.this, new AdErrorInfo(MimoAdError.ERROR_3000));
                    FeedAdImpl.getDownloader(FeedAdImpl.this).removeDownloadListener(this);
                    FeedAdImpl.setDownloadListener(FeedAdImpl.this, null);
                }
            }
        }
    }

    public void load(String upId, FeedAd.FeedLoadListener listener) {
        Logger.debug(TAG, "load upId=", upId);
        // The flags are reset before the request so that a reused instance waits for the new ad's
        // assets.
        this.loadListener = listener;
        this.imageCached = false;
        this.videoCached = false;
        AdRequest request = new AdRequest();
        request.adType = 1;
        request.upId = upId;
        request.count = String.valueOf(0);
        // The callback is the only way the result comes back: success goes to dispatchAdInfo and
        // failure to dispatchError.
        request.callback = new FeedAdLoadCallback(this);
        AdLoader.getInstance().load(request);
    }

    public final void downloadResource(String url, boolean useCache) {
        // The listener is registered lazily and once, so the image and video downloads share it.
        if (this.downloadListener == null) {
            this.downloadListener = new ResourceDownloadListener();
            this.downloader.addDownloadListener(this.downloadListener);
        }
        this.downloader.startDownload(url, useCache);
    }

    /**
     * Returns null only when feedUi is null; otherwise the controller builds the view from adInfo,
     * which is still null before a load succeeds.
     */
    public View getView() {
        if (this.feedUi != null) {
            return this.feedUi.createView(this.adInfo);
        }
        return null;
    }

    // Reports the resources as ready once both the image and the video are available.
    public final void checkBothCached() {
        // Called once from cacheResources and again after each download success; unregistering the
        // listener here stops later successes from posting again.
        if (this.imageCached && this.videoCached) {
            postResourceCached();
            this.downloader.removeDownloadListener(this.downloadListener);
            this.downloadListener = null;
        }
    }

    public void show(Activity activity, ViewGroup container, FeedAd.FeedInteractionListener interactionListener) {
        this.feedUi.show(activity, container, this.adInfo, interactionListener);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.feedUi.setAutoPlay(autoPlay);
    }

    public void release() {
        if (this.feedUi != null) {
            this.feedUi.release();
        }
    }

    /**
     * onAdRequestSuccess is called synchronously before caching starts, so it comes before any
     * posted resource-cached or download error.
     */
    public final void handleAdInfo(BaseAdInfo baseAdInfo) {
        this.adInfo = baseAdInfo;
        notifyRequestSuccess();
        cacheResources(baseAdInfo);
    }

    public final void cacheResources(BaseAdInfo baseAdInfo) {
        String imageUrl = baseAdInfo.getAssetImageUrl();
        // An empty image URL counts as cached, so an ad without an image does not wait for one.
        if (!TextUtils.isEmpty(imageUrl)) {
            String cachedPath = this.downloader.getCachedPath(imageUrl, baseAdInfo.isUseMsaDiskLruCache());
            if (TextUtils.isEmpty(cachedPath)) {
                Logger.debug(TAG, "Start download resource: ", imageUrl);
                downloadResource(imageUrl, baseAdInfo.isUseMsaDiskLruCache());
            } else {
                Logger.debug(TAG, "Resource is cached: ", imageUrl);
                baseAdInfo.setImgLocalPath(cachedPath);
                this.imageCached = true;
            }
        } else {
            this.imageCached = true;
        }
        // A non-video ad marks its video ready at once. Example: an image ad whose image is
        // already cached sets both flags here, and checkBothCached posts resource-cached without
        // any download.
        if (baseAdInfo.isVideoAd()) {
            String videoUrl = baseAdInfo.getVideoUrl();
            String cachedVideoPath = this.downloader.getCachedPath(videoUrl, baseAdInfo.isUseMsaDiskLruCache());
            if (TextUtils.isEmpty(cachedVideoPath)) {
                Logger.debug(TAG, "Start download resource: ", videoUrl);
                downloadResource(videoUrl, baseAdInfo.isUseMsaDiskLruCache());
            } else {
                Logger.debug(TAG, "Resource is cached: ", videoUrl);
                baseAdInfo.setVideoLocalPath(cachedVideoPath);
                this.videoCached = true;
            }
        } else {
            this.videoCached = true;
        }
        checkBothCached();
    }

    public final void notifyRequestSuccess() {
        if (this.loadListener != null) {
            this.loadListener.onAdRequestSuccess();
        }
    }

    /**
     * Hands onAdResourceCached to MainThreadExecutor through FeedAdResourceReadyTask instead of
     * calling it on the thread that reported the download.
     */
    public final void postResourceCached() {
        MainThreadExecutor.post(new FeedAdResourceReadyTask(this));
    }

    public final void onResourceCached() {
        if (this.loadListener != null) {
            this.loadListener.onAdResourceCached();
        }
    }

    /**
     * Download errors go through MainThreadExecutor here, while load-callback errors call
     * dispatchError directly.
     */
    public final void postError(AdErrorInfo errorInfo) {
        MainThreadExecutor.post(new FeedAdErrorTask(this, errorInfo));
    }

    public final void notifyLoadFailed(AdErrorInfo errorInfo) {
        if (this.loadListener != null) {
            this.loadListener.onAdLoadFailed(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }
    }

    /**
     * The static accessors let the inner listener and the task classes reach instance state; each
     * setter returns the value it stored.
     */
    public static ResourceDownloadListener setDownloadListener(FeedAdImpl feedAd, ResourceDownloadListener listener) {
        feedAd.downloadListener = listener;
        return listener;
    }

    public static void tryFinishLoad(FeedAdImpl feedAd) {
        feedAd.checkBothCached();
    }

    public static BaseAdInfo getAdInfo(FeedAdImpl feedAd) {
        return feedAd.adInfo;
    }

    public static boolean setImageCached(FeedAdImpl feedAd, boolean cached) {
        feedAd.imageCached = cached;
        return cached;
    }

    public static boolean setVideoCached(FeedAdImpl feedAd, boolean cached) {
        feedAd.videoCached = cached;
        return cached;
    }

    public static ResourceCache getDownloader(FeedAdImpl feedAd) {
        return feedAd.downloader;
    }

    public static void forwardError(FeedAdImpl feedAd, AdErrorInfo errorInfo) {
        feedAd.postError(errorInfo);
    }

    public static void dispatchAdInfo(FeedAdImpl feedAd, BaseAdInfo baseAdInfo) {
        feedAd.handleAdInfo(baseAdInfo);
    }

    public static void dispatchError(FeedAdImpl feedAd, AdErrorInfo errorInfo) {
        feedAd.notifyLoadFailed(errorInfo);
    }

    public static void notifyResourceCached(FeedAdImpl feedAd) {
        feedAd.onResourceCached();
    }
}
