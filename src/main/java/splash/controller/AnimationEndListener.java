/*
 * Tears down the splash once its animation ends. The container loses all its child views and is
 * hidden, and the controller's count-down task is cancelled so that no tick runs after the ad is
 * gone.
 */
package splash.controller;

import android.view.View;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final SplashAdUIController controller;

    public AnimationEndListener(SplashAdUIController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplashAdUIController.getContainer(controller).removeAllViews();
        SplashAdUIController.getContainer(controller).setVisibility(View.GONE);
        SplashAdUIController.getCountDownTask(controller).cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
