/*
 * Masks uiMode down to its night bits and returns true only for UI_MODE_NIGHT_YES; both unset and
 * no give false.
 */
package sdk.ads.core.internal.impl.util.device;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {
    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
