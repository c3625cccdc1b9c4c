/*
 * Polls a ProgressController on its handler and reports progress when the position changes. It
 * reposts itself at the controller's interval until finished, then sends one final report at full
 * duration.
 */
package app.video.progress;

import com.bykv.vk.openvk.component.video.api.b_2;
import com.bykv.vk.openvk.component.video.api.f.c_2;

public class ProgressPoller implements Runnable {

    public final ProgressController host;

    public ProgressPoller(ProgressController host) {
        this.host = host;
    }

    @Override
    public void run() {
        long curPosition = host.getPosition();
        // A duration of zero or less skips both reporting and storing.
        if (host.getDuration() > 0) {
            if (ProgressController.getLastPosition(host) != curPosition) {
                if (b_2.f()) {
                    c_2.b("CSJ_VIDEO_TTVideo", "run: lastCur = ", ProgressController.getLastPosition(host), "  curPosition=", curPosition);
                }
                ProgressController.reportProgress(host, curPosition, host.getDuration());
            }
            // Stored even when unchanged, so the next poll compares against this sample.
            ProgressController.setLastPosition(host, curPosition);
        }
        if (ProgressController.isFinished(host)) {
            ProgressController.reportProgress(host, host.getDuration(), host.getDuration());
        } else {
            ProgressController.getHandler(host).postDelayed(this, ProgressController.getInterval(host));
        }
    }
}
