/*
 * Closes the splash when the skip view is tapped. It reports a close event before the controller
 * finishes the ad, and it reaches the controller through the show task it holds.
 */
package splash.controller;

import android.view.View;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

public class CloseClickListener implements View.OnClickListener {

    public final ShowAdTask task;

    public CloseClickListener(ShowAdTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        SplashAdUIController.reportEvent(task.controller, AdEvent.CLOSE);
        SplashAdUIController.finishAd(task.controller);
    }
}
