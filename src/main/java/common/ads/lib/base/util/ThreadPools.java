package common.ads.lib.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: file work, general work, server requests, and delivery of their results.
 */
public class ThreadPools {
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final ExecutorService requestExecutor = Executors.newCachedThreadPool();
    public static final ExecutorService resultExecutor = Executors.newSingleThreadExecutor();
}
