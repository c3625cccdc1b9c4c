/*
 * Checks the layout and animations of the indicator widgets on attached views by advancing the
 * main looper. Each indicator view centres a dot on its target. On a repeat of its animator it
 * pulses the target in or out, or leaves it, and flips its showing flag. The fading view and the
 * pulse view are checked on their own timing.
 */
package dynamic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.OnScreen.attach;
import static testsupport.OnScreen.idle;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.util.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class IndicatorWidgetsTest {
    private static int dp(float dp) {
        return (int) DensityUtils.dpToPx(RuntimeEnvironment.getApplication(), dp);
    }

    /** Dot on the target's centre, offset by the target's margin. */
    private void checkCentred(IndicatorView view, int offset) {
        FadingView target = IndicatorView.getTargetView(view);
        FrameLayout.LayoutParams dot = (FrameLayout.LayoutParams) IndicatorView.getIndicatorView(view).getLayoutParams();
        // The dot is 10 dp across. For a target 48 dp high and a 20 dp offset, the top margin is
        // 20 + 24 - 5 = 39 dp.
        assertEquals(offset + target.getMeasuredHeight() / 2 - dp(5), dot.topMargin);
        assertEquals(offset + target.getMeasuredWidth() / 2 - dp(5), dot.leftMargin);
        // The bottom margin mirrors the top without the offset: 5 - 24 = -19 dp for a 48 dp
        // target.
        assertEquals(dp(5) - target.getMeasuredHeight() / 2, dot.bottomMargin);
        assertEquals(View.VISIBLE, IndicatorView.getIndicatorView(view).getVisibility());
    }

    // Robolectric plays an infinite animator's repeat once, so each test sees one repeat.
    @Test
    public void pulseIndicatorPulsesTargetInOnShowingRepeat() {
        PulseIndicatorView view = attach(new PulseIndicatorView(RuntimeEnvironment.getApplication()));
        checkCentred(view, dp(20));
        idle(1000);
        // A pulse-in repeat turns showing off and leaves the target narrower than 48 dp.
        assertFalse(IndicatorView.isShowing(view));
        assertTrue(IndicatorView.getTargetView(view).getWidth() < dp(48));
    }

    @Test
    public void progressIndicatorLeavesTargetOnOtherRepeat() {
        ProgressIndicatorView view = attach(new ProgressIndicatorView(RuntimeEnvironment.getApplication()));
        checkCentred(view, 0);
        // Starting from not showing, the repeat turns showing back on without resizing the target.
        IndicatorView.setShowing(view, false);
        idle(1000);
        assertTrue(IndicatorView.isShowing(view));
        assertEquals(dp(48), IndicatorView.getTargetView(view).getWidth());
    }

    @Test
    public void centerIndicatorPulsesTargetOutOnOtherRepeat() {
        CenterIndicatorView view = attach(new CenterIndicatorView(RuntimeEnvironment.getApplication()));
        checkCentred(view, dp(20));
        IndicatorView.setShowing(view, false);
        // Faded out by an earlier pulse, the target does not flash back as it fades out again.
        IndicatorView.getTargetView(view).setAlpha(0f);
        idle(900);
        // Alpha stays at 0 both midway through and after the repeat.
        assertEquals(0f, IndicatorView.getTargetView(view).getAlpha(), 0f);
        idle(300);
        assertTrue(IndicatorView.isShowing(view));
        assertEquals(0f, IndicatorView.getTargetView(view).getAlpha(), 0f);
    }

    @Test
    public void fadingViewGrowsThenFadesWhenAnimatedIn() {
        FadingView view = attach(new FadingView(RuntimeEnvironment.getApplication()));
        view.animateIn();
        idle(200);
        // At 200 ms the view is growing between 24 dp and 48 dp. By 550 ms its next animator has
        // taken over, and by 850 ms the view has faded to 0.
        assertTrue(view.getWidth() > dp(24) && view.getWidth() < dp(48));
        idle(350);
        assertTrue(FadingView.getNextAnimator(view).isRunning());
        idle(300);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void pulseViewPulsesEvery1200msAndDismissesItsIndicator() {
        PulseView view = attach(new PulseView(RuntimeEnvironment.getApplication()));
        View target = PulseView.getPulseTarget(view);
        // The pulse animation is already set on the target once the view is attached.
        assertEquals(PulseView.getPulseAnimation(view), target.getAnimation());
        assertEquals(View.VISIBLE, PulseView.getIndicator(view).getVisibility());
        idle(100);
        // The indicator is hidden within 100 ms.
        assertEquals(View.INVISIBLE, PulseView.getIndicator(view).getVisibility());
        long firstStart = target.getAnimation().getStartTime();
        idle(1200);
        // A new start time after 1200 ms shows that the pulse restarted.
        assertNotEquals(firstStart, target.getAnimation().getStartTime());
    }
}
