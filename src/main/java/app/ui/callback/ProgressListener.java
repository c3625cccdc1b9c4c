/*
 * Callback with one method that receives a progress value as an int.
 */
package app.ui.callback;

public interface ProgressListener {
    void onProgressChanged(int reportProgress);

}
