/*
 * Forwards taps and long taps on the splash's five-elements view to the controller as events. Both
 * handlers behave the same, passing on the event type the view supplies unchanged.
 */
package splash.controller;

import android.view.View;

import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

public class FiveElementsItemClickListener implements MimoTemplateFiveElementsView.OnItemClickListener {

    public final ShowAdTask task;

    public FiveElementsItemClickListener(ShowAdTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(View v, String eventType) {
        SplashAdUIController.reportEvent(task.controller, eventType);
    }

    @Override
    public void onItemLongClick(View v, String eventType) {
        SplashAdUIController.reportEvent(task.controller, eventType);
    }
}
