/*
 * Holds process-wide settings: a debug flag on the one shared instance, and a static
 * personalized-ads switch, on by default, that any caller can change.
 */
package sdkbase.common.runtime.config;

/**
 * Process-wide settings that the SDK's parts read.
 */
public class DeviceConfig {
    private static final DeviceConfig instance = new DeviceConfig();

    public boolean debug;
    public static boolean personalizedAdsEnabled = true;

    public static DeviceConfig getInstance() {
        return instance;
    }

    public static void setPersonalizedAdsEnabled(boolean enabled) {
        personalizedAdsEnabled = enabled;
    }
}
