/*
 * Tests the splash ad's load-and-show flow into a FrameLayout set as the content of a fresh
 * activity, against a StandInServer started for each test. Listener callbacks are recorded in
 * heard, and views are found by resource name through ResourceIds. Two tests hold the
 * ResourceCache's monitor to pin a destroy call at a chosen point in the load: before the download
 * starts, or while its result is held back. cacheListener records each URL the cache finishes
 * with, on success or failure.
 */
package splash.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.SplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.ads.core.internal.impl.server.cache.ResourceCache;
import sdk.ads.core.internal.impl.util.ResourceIds;
import standin.StandInServer;
import testsupport.Await;
import testsupport.StandInSdk;

@RunWith(RobolectricTestRunner.class)
public class SplashAdImplTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private StandInServer server;
    private FrameLayout container;
    private final SplashAd.SplashAdListener listener = new SplashAd.SplashAdListener() {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdShow() { heard.add("show"); }
        public void onAdClick() { heard.add("click"); }
        public void onAdDismissed() { heard.add("dismissed"); }
        public void onAdLoadFailed(int code, String message) { heard.add("failed " + code); }
        public void onAdRenderFailed() { heard.add("render failed"); }
    };
    private final List<String> downloaded = new CopyOnWriteArrayList<>();
    /**
     * Both outcomes add the URL, so downloaded becomes non-empty whichever way the download ends.
     */
    private final ResourceCache.DownloadListener cacheListener = new ResourceCache.DownloadListener() {
        public void onDownloadSuccess(String url) { downloaded.add(url); }
        public void onDownloadFailed(String url) { downloaded.add(url); }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInSdk.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for an exact number of callbacks, as in the feed test: two for a shown ad, one for a
     * failed load.
     */
    private SplashAdImpl show(String upId, int callbacks) {
        SplashAdImpl splashAd = new SplashAdImpl();
        splashAd.loadAndShow(container, upId, listener);
        Await.until(() -> heard.size() == callbacks);
        return splashAd;
    }

    private View find(String id) {
        // The name is resolved to an id on each call, and only views inside the container are
        // searched.
        return container.findViewById(ResourceIds.getResourceId(id));
    }

    @Test
    public void showsPageCountsDownAndDismisses() {
        show("1.splash", 2);
        assertEquals(List.of("loaded", "show"), heard);
        assertEquals("Example App", ((TextView) find("mimo_splash_brand")).getText().toString());
        Await.until(() -> ((ImageView) find("mimo_splash_background")).getDrawable() != null);
        TextView skip = (TextView) find("mimo_splash_skip_count_down");
        // The countdown reads "Skip 3" at show, "Skip 2" after 2 s, and by 5 s the splash has
        // dismissed itself.
        assertEquals("Skip 3", skip.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Skip 2", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("loaded", "show", "dismissed"), heard);
        // Dismissal leaves the container empty and GONE.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        // The view event reaches the server on another thread, so it is awaited after the UI
        // checks.
        Await.until(() -> server.events.contains("splash-1 VIEW"));
    }

    @Test
    public void destroyWhileLoadingShowsNothing() throws Exception {
        SplashAdImpl splashAd = new SplashAdImpl();
        // Added before loadAndShow so the listener is already registered when the download ends.
        splashAd.resourceCache.addDownloadListener(cacheListener);
        // The cache's lock keeps the download from starting before the splash is destroyed.
        synchronized (splashAd.resourceCache) {
            splashAd.loadAndShow(container, "1.splash", listener);
            splashAd.destroy();
        }
        Await.until(() -> !downloaded.isEmpty());
        // Once the cache's lock is free, every listener has heard the download.
        synchronized (splashAd.resourceCache) {
            splashAd.resourceCache.removeDownloadListener(cacheListener);
        }
        // Idling 5 s, the length of the countdown, gives any late show or dismiss time to run;
        // none may come, and nothing may be reported to the server.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(), heard);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of(), server.events);
    }

    @Test
    public void destroyWhileDownloadingLeavesTheDownloadNothingToShow() {
        SplashAdImpl splashAd = new SplashAdImpl();
        // The cache's lock holds the download's result back until the splash is destroyed.
        synchronized (splashAd.resourceCache) {
            splashAd.loadAndShow(container, "1.splash", listener);
            // Waits until the splash has set its downloadListener, so destroy lands while the
            // download's result is still held back by the lock.
            Await.until(() -> splashAd.downloadListener != null);
            splashAd.destroy();
            // Added inside the lock, so this listener also hears the held-back result.
            splashAd.resourceCache.addDownloadListener(cacheListener);
        }
        Await.until(() -> !downloaded.isEmpty());
        splashAd.resourceCache.removeDownloadListener(cacheListener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A null adInfo on the UI controller shows the result never reached the UI.
        assertEquals(null, splashAd.uiController.adInfo);
        assertEquals(List.of(), heard);
    }

    @Test
    public void clickSkipAndLoadFailure() {
        show("1.splash", 2);
        // Two views are clicked, yet the final list holds a single click report.
        find("mimo_splash_dsp").performClick();
        find("mimo_splash_background").performClick();
        Await.until(() -> server.events.contains("splash-1 CLICK"));
        assertEquals("https://example.com/landing/splash-1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Skip dismisses at once and sends CLOSE to the server.
        find("mimo_splash_skip_count_down").performClick();
        Await.until(() -> server.events.contains("splash-1 CLOSE"));
        assertEquals(List.of("loaded", "show", "click", "dismissed"), heard);

        heard.clear();
        // An unknown slot yields a single callback, failure 2001.
        show("unknown", 1);
        assertEquals(List.of("failed 2001"), heard);
    }
}
