/*
 * Callback with a single no-argument method, run when initialization finishes.
 */
package ad.mediation.sdk.core.config.dsp;

public interface SdkInitListener {
    void onInitFinished();
}
