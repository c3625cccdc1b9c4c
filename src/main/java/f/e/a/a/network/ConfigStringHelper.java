/*
 * Turns a string into its display form by string concatenation after consulting the device debug
 * flag.
 */
package f.e.a.a.network;

import sdkbase.common.runtime.config.DeviceConfig;

public class ConfigStringHelper {
    public static String toDisplayString(String s) {
        return !DeviceConfig.getInstance().debug ? s + "" : s + "";
    }
}
