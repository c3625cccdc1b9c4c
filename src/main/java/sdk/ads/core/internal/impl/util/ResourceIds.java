/*
 * Each getter asks the SDK context's resources for an identifier of one type, such as layout or
 * id, within that context's package.
 */
package sdk.ads.core.internal.impl.util;

import android.content.Context;

import ad.config.init.MediationSdkManager;

/**
 * Looks the SDK's resources up by name at run time.
 */
public class ResourceIds {
    public static int getResourceId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getColorId(String name) {
        return getIdentifier(name, "color");
    }

    /**
     * Android's getIdentifier returns 0 when no resource has that name and type, so a missing name
     * yields 0 rather than an error.
     */
    private static int getIdentifier(String name, String type) {
        Context context = MediationSdkManager.getContext(MediationSdkManager.getInstance());
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
