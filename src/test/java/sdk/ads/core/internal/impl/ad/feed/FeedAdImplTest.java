/*
 * Tests the feed ad's load, cache, show and release path against a StandInServer started for each
 * test and stopped after it. Load and interaction callbacks go into heard as short strings. The
 * load helper clears heard, starts a load and waits through Await until the expected number of
 * callbacks has arrived. Tests then check the order of callbacks, the cached files, the events the
 * server recorded, and the intent Robolectric saw started.
 */
package sdk.ads.core.internal.impl.ad.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.miui.zeus.mimo.sdk.FeedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import testsupport.Await;
import testsupport.StandInSdk;

@RunWith(RobolectricTestRunner.class)
public class FeedAdImplTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private StandInServer server;

    private final FeedAd.FeedLoadListener loadListener = new FeedAd.FeedLoadListener() {
        public void onAdRequestSuccess() { heard.add("requested"); }
        // Records which thread delivered the callback, so an expected "cached" entry proves
        // delivery on the main looper.
        public void onAdResourceCached() { heard.add(Looper.myLooper() == Looper.getMainLooper() ? "cached" : "cached off main"); }
        public void onAdLoadFailed(int code, String message) { heard.add("failed " + code); }
    };
    private final FeedAd.FeedInteractionListener interactionListener = new FeedAd.FeedInteractionListener() {
        public void onAdShow() { heard.add("show"); }
        public void onAdClick() { heard.add("click"); }
        public void onVideoStart() { heard.add("start"); }
        public void onVideoPause() { heard.add("pause"); }
        public void onVideoResume() { heard.add("resume"); }
        public void onVideoComplete() { heard.add("complete"); }
    };

    /**
     * A second activity, so the video test can pause an activity that is not the one the ad was
     * shown in.
     */
    public static class OtherActivity extends Activity {
    }

    @Before
    public void setUp() throws Exception {
        server = StandInSdk.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * callbacks is the exact count to wait for; a load that fires fewer fails after Await's
     * ten-second limit.
     */
    private FeedAdImpl load(String upId, int callbacks) {
        heard.clear();
        FeedAdImpl feedAd = new FeedAdImpl();
        feedAd.load(upId, loadListener);
        Await.until(() -> heard.size() == callbacks);
        return feedAd;
    }

    @Test
    public void loadCachesImageAndVideoAndReloadDownloadsNothing() {
        FeedAdImpl feedAd = load("1.feed.video", 2);
        assertEquals(List.of("requested", "cached"), heard);
        File video = new File(feedAd.adInfo.getVideoLocalPath());
        assertTrue(new File(feedAd.adInfo.getImgLocalPath()).isFile() && video.isFile());

        // Marking the video with modification time 1000 shows whether the reload rewrites it: the
        // reload must report the same path, and the time must still read 1000.
        assertTrue(video.setLastModified(1000));
        FeedAdImpl again = load("1.feed.video", 2);
        assertEquals(List.of("requested", "cached"), heard);
        assertEquals(video.getPath(), again.adInfo.getVideoLocalPath());
        assertEquals(1000, video.lastModified());
    }

    @Test
    public void loadsOfOneUncachedAdAtOnceEachHearCachedOnce() throws Exception {
        // Ten rounds repeat the case in which three loads of the same uncached ad run at once.
        for (int round = 0; round < 10; round++) {
            heard.clear();
            FeedAdImpl feedAd = new FeedAdImpl();
            feedAd.load("1.feed.image", loadListener);
            new FeedAdImpl().load("1.feed.image", loadListener);
            new FeedAdImpl().load("1.feed.image", loadListener);
            // After at least six callbacks, a 50 ms sleep and a looper idle let any late extra
            // callback land before the sorted comparison, which demands exactly three of each.
            Await.until(() -> heard.size() >= 6);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("cached", "cached", "cached", "requested", "requested", "requested"), heard.stream().sorted().toList());
            // Deleting the image makes the next round uncached again; if the file is not there,
            // delete returns false and the test fails.
            assertTrue(new File(feedAd.adInfo.getImgLocalPath()).delete());
        }
    }

    @Test
    public void noAdOrMissingFileFailsTheLoad() {
        // An unknown slot fails at once with 2001, with no request success; a broken ad is
        // requested, then fails with 3000.
        load("1.feed.none", 1);
        assertEquals(List.of("failed 2001"), heard);
        load("1.feed.broken", 2);
        assertEquals(List.of("requested", "failed 3000"), heard);
    }

    @Test
    public void showReportsViewAndClickOpensLandingPage() {
        FeedAdImpl feedAd = load("1.feed.image", 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        heard.clear();
        feedAd.show(activity, container, interactionListener);
        // show posts its work to the main looper, so the looper is idled before waiting for the
        // server to record the view.
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> server.events.contains("feed-image-1 VIEW"));

        // The ad view's first child is looked up through the container, which proves it was
        // attached inside it.
        container.findViewById(feedAd.feedUi.adView.getChildAt(0).getId()).performClick();
        Await.until(() -> server.events.contains("feed-image-1 CLICK"));
        assertEquals(List.of("show", "click"), heard);
        assertEquals("https://example.com/landing/feed-image-1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        feedAd.release();
        // release takes the ad back out of the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoFollowsItsOwnActivityOnly() {
        FeedAdImpl feedAd = load("1.feed.video", 2);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<OtherActivity> other = Robolectric.buildActivity(OtherActivity.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        heard.clear();
        feedAd.show(controller.get(), container, interactionListener);
        shadowOf(Looper.getMainLooper()).idle();

        // Pausing the other activity must report nothing; only the pause and resume of the ad's
        // own activity appear in heard.
        other.pause();
        controller.pause();
        controller.resume();
        // Completion is fired by hand through the listener the VideoView's shadow holds.
        shadowOf((VideoView) feedAd.feedUi.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(List.of("show", "start", "pause", "resume", "complete"), heard);
        // Destroying the ad's activity removes the ad from the container.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}
