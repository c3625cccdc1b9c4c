/*
 * Builds and sends the POST that fetches per-network app IDs for one app identity, and turns the
 * reply body into an AppIdConfig. startRequest stores the identity and then calls execute, and
 * buildRequest reads that identity. Device, app and OAID values go out as headers. The MD5 of the
 * config already held by the MediationSdkManager singleton is sent as "comd5" so the server can
 * compare versions.
 */
package ad.config.init;

import android.content.Context;
import android.os.Build;

import com.xiaomi.ad.common.network.HttpRequest;

import common.ads.lib.base.device.OaidHelper;
import f.e.a.a.network.ConfigStringHelper;
import f.e.a.a.network.ServerRequest;
import common.ads.lib.base.util.AndroidUtils;
import common.ads.lib.base.util.TimeConstants;

public class ApiConfigRequest extends ServerRequest<AppIdConfig> {
    /**
     * Timeout passed to execute, equal to twenty times TimeConstants.SECOND.
     */
    public static final int requestTimeout = 20 * TimeConstants.SECOND;
    public String appIdentity;

    public ApiConfigRequest() {
        super(ConfigStringHelper.toDisplayString("config/union/v1/initconfig"));
    }

    public void startRequest(Context context, String appIdentity) {
        // Must be set before execute, since buildRequest reads this field for the "ai" header.
        this.appIdentity = appIdentity;
        execute(context, requestTimeout);
    }

    @Override
    public String getTag() {
        return "UpidToAppidServer";
    }

    @Override
    public HttpRequest buildRequest() throws Exception {
        HttpRequest request = HttpRequest.c(serverName, getTag());
        // A null request goes straight back to the caller, with no headers added.
        if (request == null) {
            return null;
        }

        request.a(HttpRequest.Method.POST);
        request.a("Content-Type", "application/x-www-form-urlencoded; UTF-8");
        addHeader(request, "b", Build.BRAND);
        addHeader(request, "m", Build.MODEL);
        addHeader(request, "av", AndroidUtils.getAndroidVersion(context));
        addHeader(request, "asv", "1.8.3");
        addHeader(request, "ai", appIdentity);
        addHeader(request, "pn", context.getPackageName());
        addHeader(request, "apv", AndroidUtils.getAppVersion(context));
        addHeader(request, "oaid", OaidHelper.getInstance().getOaid(context));

        // An absent IMEI hash is still sent, as an empty "imd5" value.
        String imd5 = AndroidUtils.getImeiMd5(context);
        if (imd5 != null) {
            addHeader(request, "imd5", imd5);
        } else {
            addHeader(request, "imd5", "");
        }

        //已有配置的版本号
        AppIdConfig config = MediationSdkManager.getInstance().getConfigInstance();
        if (config != null) {
            request.b("comd5", config.configMd5);
        } else {
            request.b("comd5", "");
        }

        return request;
    }

    @Override
    public AppIdConfig parseBody(String body) {
        // Returns null for a null body; AppIdConfig.parseResponse handles the other cases.
        return AppIdConfig.parseResponse(body);
    }
}
