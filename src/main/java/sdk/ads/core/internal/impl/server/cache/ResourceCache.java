package sdk.ads.core.internal.impl.server.cache;

import android.content.Context;

import com.xiaomi.ad.common.network.HttpRequest;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.config.init.MediationSdkManager;
import common.ads.lib.base.util.AndroidUtils;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.ThreadPools;
import common.ads.lib.base.util.TimeConstants;
import f.e.a.a.io.FileUtils;
import f.e.a.a.io.StreamUtils;
import f.e.a.a.network.HttpResponse;
import f.e.a.a.network.HttpUrlClient;

/**
 * Ad images and videos on disk under the cache dir of the context that MediationSdkManager.init
 * was given, one file per URL, downloaded off the main thread. MSA ads keep theirs in a folder of
 * their own.
 */
public class ResourceCache {
    public interface DownloadListener {
        void onDownloadSuccess(String url);

        void onDownloadFailed(String url);
    }

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> downloading = new HashSet<>();

    /**
     * The local path of the URL's file, or null when it is not cached.
     */
    public String getCachedPath(String url, boolean useMsaDiskLruCache) {
        File file = getFile(url, useMsaDiskLruCache);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * A URL that is already downloading is not fetched again: its listeners hear that download's
     * result.
     */
    public synchronized void startDownload(final String url, final boolean useCache) {
        if (!downloading.add(url)) {
            return;
        }
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, useCache);
            }
        });
    }

    public void addDownloadListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    private void download(String url, boolean useCache) {
        byte[] content = fetch(url, "ResourceCache");
        File file = getFile(url, useCache);
        File part = new File(file.getPath() + ".part");
        boolean saved = content != null && FileUtils.writeBytes(content, part) && part.renameTo(file);
        Logger.debug("ResourceCache", "download ", url, saved ? " saved" : " failed");
        // The listeners hear one result at a time.
        synchronized (this) {
            downloading.remove(url);
            for (DownloadListener listener : listeners) {
                if (saved) {
                    listener.onDownloadSuccess(url);
                } else {
                    listener.onDownloadFailed(url);
                }
            }
        }
    }

    /**
     * The URL's content, or null when the server does not answer it with 200.
     */
    public static byte[] fetch(String url, String tag) {
        HttpResponse response = new HttpUrlClient().performRequest(HttpRequest.c(url, tag), 30 * TimeConstants.SECOND);
        return response != null && response.isSuccessful() ? StreamUtils.readBytes(response.getContent()) : null;
    }

    private File getFile(String url, boolean useMsaDiskLruCache) {
        Context context = MediationSdkManager.getContext(MediationSdkManager.getInstance());
        File dir = new File(context.getCacheDir(), useMsaDiskLruCache ? "msa_disk_lru_cache" : "ad_resources");
        dir.mkdirs();
        try {
            return new File(dir, AndroidUtils.md5(url));
        } catch (Exception e) {
            return new File(dir, String.valueOf(url.hashCode()));
        }
    }
}
