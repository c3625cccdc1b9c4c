/*
 * A reporting runnable that finishes the controller's ad when it executes. The code and message go
 * unchanged to the base class.
 */
package splash.controller;

import app.task.base.ReportingRunnable;

public class FinishTask extends ReportingRunnable {

    public final SplashAdUIController controller;

    public FinishTask(SplashAdUIController controller, String code, String msg) {
        super(code, msg);
        this.controller = controller;
    }

    @Override
    public void execute() throws Exception {
        SplashAdUIController.finishAd(controller);
    }
}
