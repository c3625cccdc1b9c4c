package splash.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

import common.ads.lib.base.util.Logger;
import sdk.ads.core.internal.impl.click.AdClickHandler;
import sdk.ads.core.internal.impl.server.loader.AdLoader;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;

/**
 * Shows a loaded splash ad in the app's container, counts down its seconds and finishes it when
 * they run out or it is skipped. The splash tasks and listeners reach it through its statics.
 */
public class SplashAdUIController {
    public BaseAdInfo adInfo;
    public ViewGroup container;
    public EventRecordRelativeLayout adContainer;
    public SplashAd.SplashAdListener listener;
    public TextView downloadView;
    public AdClickHandler clickHandler;
    public AdClickListener adClickListener = new AdClickListener(this);
    public CountDownScheduler countDownTask = new CountDownScheduler();
    public SplashLayoutInfo layoutInfo = new SplashLayoutInfo();
    /**
     * Seconds left on the skip view.
     */
    public int countDown = 3;
    /**
     * -1 while showing; 0 when the countdown has run out, or the error code of a failed render.
     */
    public int state = -1;
    public boolean finished;
    /**
     * Set by destroy: a page not shown yet is not shown.
     */
    public boolean destroyed;

    /**
     * May be called off the main thread: the page is built on it by ShowAdTask.
     */
    public void show(BaseAdInfo adInfo, ViewGroup container, SplashAd.SplashAdListener listener) {
        this.adInfo = adInfo;
        this.container = container;
        this.listener = listener;
        this.clickHandler = new AdClickHandler(container.getContext().getApplicationContext());
        MainThreadExecutor.post(new ShowAdTask(this, adInfo.getImgLocalPath()));
    }

    public void destroy() {
        destroyed = true;
        countDownTask.cancel();
        if (container != null) {
            container.removeAllViews();
        }
    }

    public static boolean isDestroyed(SplashAdUIController controller) {
        return controller.destroyed;
    }

    public static ViewGroup getContainer(SplashAdUIController controller) {
        return controller.container;
    }

    public static SplashLayoutInfo getLayoutInfo(SplashAdUIController controller) {
        return controller.layoutInfo;
    }

    public static void setAdContainer(SplashAdUIController controller, EventRecordRelativeLayout adContainer) {
        controller.adContainer = adContainer;
    }

    public static EventRecordRelativeLayout getAdContainer(SplashAdUIController controller) {
        return controller.adContainer;
    }

    public static BaseAdInfo getTemplateInfo(SplashAdUIController controller) {
        return controller.adInfo;
    }

    public static void setDownloadView(SplashAdUIController controller, TextView downloadView) {
        controller.downloadView = downloadView;
    }

    public static int getCountDown(SplashAdUIController controller) {
        return controller.countDown;
    }

    public static void decreaseCountDown(SplashAdUIController controller) {
        controller.countDown--;
    }

    public static CountDownScheduler getCountDownTask(SplashAdUIController controller) {
        return controller.countDownTask;
    }

    public static AdClickHandler getClickHandler(SplashAdUIController controller) {
        return controller.clickHandler;
    }

    public static AdClickListener getAdClickListener(SplashAdUIController controller) {
        return controller.adClickListener;
    }

    public static SplashAd.SplashAdListener getListener(SplashAdUIController controller) {
        return controller.listener;
    }

    public static void bindClickListener(SplashAdUIController controller, View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void reportEvent(SplashAdUIController controller, String event) {
        AdLoader.getInstance().reportEvent(controller.adInfo, event);
    }

    public static void playShowAnimation(SplashAdUIController controller, ViewGroup container) {
        container.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        container.startAnimation(animation);
    }

    public static void onShown(SplashAdUIController controller) {
        if (controller.listener != null) {
            controller.listener.onAdShow();
        }
    }

    /**
     * After a click the ad has done its job: the listener hears of it.
     */
    public static void jumpToTarget(SplashAdUIController controller) {
        if (controller.listener != null) {
            controller.listener.onAdClick();
        }
    }

    /**
     * A state of 0, the countdown run out, finishes the ad.
     */
    public static void setState(SplashAdUIController controller, int state) {
        controller.state = state;
        if (state == 0) {
            MainThreadExecutor.post(new FinishTask(controller, String.valueOf(state), "count down finished"));
        }
    }

    /**
     * Plays the dismiss animation, whose end clears the container and stops the countdown, and
     * tells the listener. Only the first call does anything.
     */
    public static void finishAd(SplashAdUIController controller) {
        if (controller.finished) {
            return;
        }
        controller.finished = true;
        Logger.info("SplashAdUIController", "finishAd");
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEndListener(controller));
        controller.container.startAnimation(animation);
        if (controller.listener != null) {
            controller.listener.onAdDismissed();
        }
    }
}
