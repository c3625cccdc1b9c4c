/*
 * Checks that the template ad wrapper shows its view in the configured container and forwards
 * show, click and close to the interaction listener. It also checks that a missing container or a
 * destroyed ad is reported as a render failure.
 */
package ad.mimo.template;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class MiMoTemplateAdTest {
    /**
     * A thread-safe list, since some callbacks arrive asynchronously while the test polls it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final MMTemplateAd.TemplateAdInteractionListener listener = new MMTemplateAd.TemplateAdInteractionListener() {
        public void onAdShow() { heard.add("show"); }
        public void onAdClick() { heard.add("click"); }
        public void onAdDismissed() { heard.add("dismissed"); }
        public void onAdRenderFailed(int code, String message) { heard.add("failed: " + message); }
    };

    private MiMoTemplateAd ad(TemplateAd templateAd, ViewGroup container) {
        AdInternalConfig config = new AdInternalConfig();
        // The container reaches the wrapper only through the internal config.
        config.templateContainer = container;
        return new MiMoTemplateAd(templateAd, RuntimeEnvironment.getApplication(), config);
    }

    @Test
    public void showsInContainerAndForwardsClickAndClose() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ad(new TemplateAd(), container).showAd(listener);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        // The ad view's first child takes the click, and its second child takes the close.
        adView.getChildAt(0).performClick();
        adView.getChildAt(1).performClick();
        assertEquals(List.of("show", "click", "dismissed"), heard);
        // Closing removes the ad view from the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void missingContainerAndRenderFailureReachListener() {
        TemplateAd templateAd = new TemplateAd();
        MiMoTemplateAd ad = ad(templateAd, null);
        ad.showAd(listener);
        Await.until(() -> heard.size() == 1);
        // A null container fails asynchronously with its own message.
        assertEquals("failed: template container is null", heard.get(0));

        MiMoTemplateAd destroyed = ad(templateAd, new FrameLayout(RuntimeEnvironment.getApplication()));
        // Showing after destroy fails with the render message. The index is 1 because both cases
        // share the list.
        destroyed.destroy();
        destroyed.showAd(listener);
        Await.until(() -> heard.size() == 2);
        assertEquals("failed: template ad render failed", heard.get(1));
    }
}
