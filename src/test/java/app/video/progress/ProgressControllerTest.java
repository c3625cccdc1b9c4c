/*
 * Checks that the progress controller reports playback positions while a short video plays and
 * stops polling at the end. It also checks that the player probe records whether a player can be
 * made.
 */
package app.video.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OnScreen.idle;

import android.os.Looper;

import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;
import com.bykv.vk.openvk.component.video.api.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProgressControllerTest {
    private static final String VIDEO = "/sdcard/ad_video.mp4";

    @Before
    public void setUp() {
        // Registers the path as 1000 ms of media with no preparation delay, so the shadow player
        // can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void reportsMovingPositionThenFullDurationAndStops() throws Exception {
        List<Integer> reported = new CopyOnWriteArrayList<>();
        new ProgressController(reported::add).play(VIDEO);
        idle(600);
        int midway = reported.size();
        // Midway there are at least two reports, rising, and still short of the 1000 ms duration.
        assertTrue(midway >= 2 && reported.get(midway - 1) > reported.get(0) && reported.get(midway - 1) < 1000);
        idle(800);
        // The final report is the full duration.
        assertEquals(1000, (int) reported.get(reported.size() - 1));
        int atEnd = reported.size();
        idle(1000);
        assertEquals(atEnd, reported.size());
        // No reports come after the end and nothing is left queued on the main looper, so polling
        // has stopped.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void probeStoresWhetherAPlayerClientCanBeMade() {
        VideoEventEngineUploader uploader = new VideoEventEngineUploader();
        b_2.setContext(null);
        new PlayerProbe(RuntimeEnvironment.getApplication(), VIDEO, 0, null, null, uploader, false).run();
        idle(100);
        // With a null context set, no player is available and no event is uploaded.
        assertFalse(ProgressController.playerAvailable);
        assertTrue(uploader.events.isEmpty());

        b_2.setContext(RuntimeEnvironment.getApplication());
        new PlayerProbe(RuntimeEnvironment.getApplication(), VIDEO, 0, null, null, uploader, false).run();
        idle(300);
        assertTrue(ProgressController.playerAvailable);
        // Once a player is available, the uploader gets a play event for the path, then a progress
        // event.
        assertEquals("play " + VIDEO, uploader.events.get(0));
        assertTrue(uploader.events.get(1).startsWith("progress "));
    }
}
