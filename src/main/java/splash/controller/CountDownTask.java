/*
 * Runs once per count-down tick, scheduled by ShowAdTask every second, against the controller's
 * remaining count.
 */
package splash.controller;

import com.miui.zeus.mimo.sdk.ad.splash.view.SplashSkipCountDownView;

public class CountDownTask implements Runnable {

    public final ShowAdTask task;
    public final SplashSkipCountDownView countDownView;

    public CountDownTask(ShowAdTask task, SplashSkipCountDownView countDownView) {
        this.task = task;
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        // At zero or below, the state is set to 0, but the count is still displayed and decreased
        // on this tick.
        if (SplashAdUIController.getCountDown(task.controller) <= 0) {
            SplashAdUIController.setState(task.controller, 0);
        }

        if (countDownView != null) {
            countDownView.setCountDown(String.valueOf(SplashAdUIController.getCountDown(task.controller)));
        }

        // The decrease comes after the display. A count of 3 shows "3" and then becomes 2, so the
        // view always shows the value from before the tick.
        SplashAdUIController.decreaseCountDown(task.controller);
    }
}
