/*
 * Checks the banner and feed template views directly, with no load. setUp parses ad JSON whose
 * image URL points at the StandInServer and whose local image path is the same file under
 * stubs/data. Each test then puts a view in the activity, calls setAd and waits through Await for
 * images to appear. Listener callbacks go into heard as "click" plus the URL, or "close", and
 * resource ids are looked up by name through ResourceIds.
 */
package ui.ads.core.internal.impl.ad.display.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.ads.core.internal.impl.util.ResourceIds;
import standin.StandInServer;
import testsupport.Await;
import testsupport.StandInSdk;

@RunWith(RobolectricTestRunner.class)
public class BannerViewsTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final BannerAdListener listener = new BannerAdListener() {
        public void onAdClick(View view, String clickUrl) { heard.add("click " + clickUrl); }
        public void close() { heard.add("close"); }
    };
    private StandInServer server;
    private Activity activity;
    private BaseAdInfo adInfo;

    @Before
    public void setUp() throws Exception {
        server = StandInSdk.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adInfo = BaseAdInfo.parse(new JSONObject("{\"id\":\"b\",\"imgUrl\":\"" + server.getUrl() + "/files/feed_image.png\","
                + "\"landingPageUrl\":\"https://example.com/b\",\"adMark\":\"Ad\",\"summary\":\"Summary\",\"appPrivacy\":\"https://example.com/privacy\"}"));
        adInfo.setImgLocalPath(new File("stubs/data/files/feed_image.png").getAbsolutePath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View find(View view, String id) {
        return view.findViewById(ResourceIds.getResourceId(id));
    }

    /**
     * Unlike OnScreen.attach, this only replaces the activity's content; it sets no size and does
     * not pause frames.
     */
    private <T extends View> T attach(T view) {
        activity.setContentView(view);
        return view;
    }

    @Test
    public void bannerAFlipsImageAndReportsClickCloseAndSolidButton() {
        BannerAdView view = attach(new BannerAdView(activity, null));
        // With false, the banner gets a flipper that must fill with two children and start
        // flipping.
        view.setAd(adInfo, false, listener);
        ViewFlipper flipper = (ViewFlipper) find(view, "mimo_banner_flipper");
        Await.until(() -> flipper.getChildCount() == 2);
        assertTrue(flipper.isFlipping());
        assertEquals("Summary", ((TextView) find(view, "mimo_banner_summary")).getText().toString());
        assertEquals(activity.getColor(ResourceIds.getColorId("mimo_adBlack")), ((TextView) find(view, "mimo_banner_summary")).getCurrentTextColor());
        assertEquals(View.GONE, find(view, "mimo_banner_loading").getVisibility());

        // A click on the flipper's first child reports the ad's landing page URL; close reports
        // close.
        flipper.getChildAt(0).performClick();
        find(view, "mimo_banner_close").performClick();
        assertEquals(List.of("click https://example.com/b", "close"), heard);
        TextView download = (TextView) find(view, "mimo_banner_download_btn");
        // After 2 s the download button has turned solid: text color -1, an ARGB int of
        // 0xFFFFFFFF, and the solid background drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, download.getCurrentTextColor());
        assertEquals(ResourceIds.getDrawableId("mimo_banner_download_solid_bg"), shadowOf(download.getBackground()).getCreatedFromResId());
    }

    @Test
    public void bannerBShowsOneImageAndAdMark() {
        BannerAdView view = attach(new BannerAdView(activity, null));
        // With true, the banner shows a single image and the ad mark, and its layout has no
        // flipper, so the lookup returns null.
        view.setAd(adInfo, true, listener);
        Await.until(() -> ((ImageView) find(view, "mimo_banner_image")).getDrawable() != null);
        assertEquals("Ad", ((TextView) find(view, "mimo_banner_ad_mark")).getText().toString());
        assertNull(find(view, "mimo_banner_flipper"));
    }

    @Test
    public void template2FlipsTwoRoundedImagesAndReportsClicks() {
        FeedAdView view = attach(new FeedAdView(activity, null));
        view.setAd(adInfo, BannerAdTemplateType.TEMPLATE_2, listener);
        ViewFlipper images = (ViewFlipper) find(view, "mimo_banner_template_images");
        // Waits until both children are in and the second one has a drawable.
        Await.until(() -> images.getChildCount() == 2 && ((ImageView) images.getChildAt(1)).getDrawable() != null);
        // Clipping to the outline is what rounds the images.
        assertTrue(images.getClipToOutline());
        assertEquals(View.VISIBLE, view.content.getVisibility());

        // A click on the images reports the landing page; the close button is visible and reports
        // close; the third child of the five-elements row reports the privacy URL.
        images.performClick();
        assertEquals(View.VISIBLE, find(view, "mimo_banner_template_close").getVisibility());
        find(view, "mimo_banner_template_close").performClick();
        ViewGroup fiveElements = (ViewGroup) find(view, "mimo_banner_template_five_elements");
        fiveElements.getChildAt(2).performClick();
        assertEquals(List.of("click https://example.com/b", "close", "click https://example.com/privacy"), heard);
    }

    @Test
    public void otherTemplateShowsOneImage() {
        FeedAdView view = attach(new FeedAdView(activity, null));
        view.setAd(adInfo, BannerAdTemplateType.TEMPLATE_1, listener);
        ImageView image = (ImageView) find(view, "mimo_banner_template_image");
        Await.until(() -> image.getDrawable() != null);
        // TEMPLATE_1 leaves the images flipper empty and hides the close button, and a click on
        // its single image reports only the landing page.
        assertEquals(0, ((ViewGroup) find(view, "mimo_banner_template_images")).getChildCount());
        assertEquals(View.GONE, find(view, "mimo_banner_template_close").getVisibility());
        image.performClick();
        assertEquals(List.of("click https://example.com/b"), heard);
    }
}
