/*
 * Clears all child views from the splash container. loadAndShow posts it to the main thread before
 * each new load.
 */
package splash.controller;

public class RemoveViewsTask implements Runnable {

    public final SplashAdImpl controller;

    public RemoveViewsTask(SplashAdImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SplashAdImpl.getContainer(controller).removeAllViews();
    }
}
