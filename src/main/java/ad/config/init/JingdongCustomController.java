/*
 * Settings handed to the Jingdong SDK at init: location use is refused, and the OAID is looked up
 * on every call using the owning manager's application context.
 */
package ad.config.init;

import com.jd.ad.sdk.widget.JadCustomController;

import common.ads.lib.base.device.OaidHelper;

public class JingdongCustomController extends JadCustomController{

    public final MediationSdkManager manager;

    public JingdongCustomController(MediationSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public String getOaid() {
        return OaidHelper.getInstance().getOaid(MediationSdkManager.getContext(manager));
    }
}
