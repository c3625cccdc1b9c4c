/*
 * Settings given to the Toutiao SDK at init; both overrides answer false on every call.
 */
package ad.config.init;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class ToutiaoCustomController extends TTCustomController {

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean alist() {
        return false;
    }

    public ToutiaoCustomController(MediationSdkManager manager) {
    }
}
