package app.task.base;

import common.ads.lib.base.util.Logger;

/**
 * A task whose failure is logged with the code and message it was made with.
 */
public abstract class ReportingRunnable implements Runnable {
    public final String code;
    public final String msg;

    public ReportingRunnable(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            Logger.error("ReportingRunnable", "code=" + code + ", msg=" + msg, e);
        }
    }
}
