/*
 * Posted by WobbleEndListener 250 ms after a wobble ends. It restarts that listener's
 * RotateAnimation on the icon view of the WobblingIconView reached through the host chain.
 */
package app.ui.animation;

import dynamic.widget.WobblingIconView;

public class RotateRestartRunnable implements Runnable {
    public final WobbleEndListener endListener;

    public RotateRestartRunnable(WobbleEndListener wobbleEndListener) {
        this.endListener = wobbleEndListener;
    }

    @Override
    public void run() {
        WobblingIconView.getIconView(this.endListener.host.host).startAnimation(this.endListener.animation);
    }

}
