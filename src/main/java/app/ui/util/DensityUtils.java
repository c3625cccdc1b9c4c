/*
 * Converts density-independent pixels to screen pixels with the display's density.
 */
package app.ui.util;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
