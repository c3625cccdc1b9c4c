/*
 * Holds one ResourceCache, made when the class loads and shared by every caller.
 */
package sdk.ads.core.internal.impl.server.cache;

public class DownloaderFactory {
    private static final ResourceCache instance = new ResourceCache();

    public static ResourceCache getInstance() {
        return instance;
    }
}
