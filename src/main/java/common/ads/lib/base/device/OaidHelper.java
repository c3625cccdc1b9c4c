package common.ads.lib.base.device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's advertising id as the SDK sends it. Read from the system settings; "" when the
 * device gives none.
 */
public class OaidHelper {
    private static final OaidHelper instance = new OaidHelper();

    public static OaidHelper getInstance() {
        return instance;
    }

    public String getOaid(Context context) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
        return oaid != null ? oaid : "";
    }
}
