/*
 * A single shared loader sends two kinds of POST request through ServerRequest. A load request's
 * parsed list of ads, or its failure, goes to the AdRequest's callback. An event request's reply
 * is taken as plain text. Each request carries its values as headers rather than in a body and
 * gets a 10 second timeout.
 */
package sdk.ads.core.internal.impl.server.loader;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.xiaomi.ad.common.network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.config.init.MediationSdkManager;
import app.task.model.AdErrorInfo;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.TimeConstants;
import f.e.a.a.network.ServerRequest;
import sdk.ads.core.internal.impl.server.request.AdRequest;

/**
 * Asks the ad server for the ads of an upId and hands them, or the failure, to the request's
 * callback.
 */
public class AdLoader {
    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance() {
        return instance;
    }

    public void load(AdRequest request) {
        AdServerRequest serverRequest = new AdServerRequest(request);
        // The request is its own callback, so its own onSuccess and onError receive the outcome.
        serverRequest.setCallback(serverRequest);
        serverRequest.execute(MediationSdkManager.getContext(MediationSdkManager.getInstance()), 10 * TimeConstants.SECOND);
    }

    /**
     * Sends an ad's event (VIEW, CLICK, CLOSE) to the ad server, off the calling thread.
     */
    public void reportEvent(BaseAdInfo adInfo, String event) {
        new EventRequest(adInfo, event).execute(MediationSdkManager.getContext(MediationSdkManager.getInstance()), 10 * TimeConstants.SECOND);
    }

    public static class EventRequest extends ServerRequest<String> {
        public final BaseAdInfo adInfo;
        public final String event;

        public EventRequest(BaseAdInfo adInfo, String event) {
            super("ad/v1/event");
            this.adInfo = adInfo;
            this.event = event;
        }

        @Override
        public String getTag() {
            return "AdEvent";
        }

        @Override
        public HttpRequest buildRequest() {
            HttpRequest httpRequest = HttpRequest.c(serverName, getTag());
            httpRequest.a(HttpRequest.Method.POST);
            // adId comes from the ad; event is a name such as VIEW.
            addHeader(httpRequest, "adId", adInfo.getId());
            addHeader(httpRequest, "event", event);
            return httpRequest;
        }

        @Override
        public String parseBody(String body) {
            return body;
        }
    }

    public static class AdServerRequest extends ServerRequest<List<BaseAdInfo>> implements ServerRequest.ServerCallback<List<BaseAdInfo>> {
        public final AdRequest request;

        public AdServerRequest(AdRequest request) {
            super("ad/v1/load");
            this.request = request;
        }

        @Override
        public String getTag() {
            return "AdServer";
        }

        @Override
        public HttpRequest buildRequest() {
            HttpRequest httpRequest = HttpRequest.c(serverName, getTag());
            httpRequest.a(HttpRequest.Method.POST);
            addHeader(httpRequest, "upId", request.upId);
            addHeader(httpRequest, "adType", String.valueOf(request.adType));
            // count is already a String in AdRequest while adType is converted; pn is the package
            // name of the context that ServerRequest holds.
            addHeader(httpRequest, "count", request.count);
            addHeader(httpRequest, "pn", context.getPackageName());
            return httpRequest;
        }

        /**
         * The ads of a code-0 answer; null for anything else, which fails the load.
         */
        @Override
        public List<BaseAdInfo> parseBody(String body) {
            try {
                JSONObject json = new JSONObject(body);
                // A missing code counts as -1: {"code":1} gives null, while {"code":0} with no
                // adInfos gives an empty list, a success with no ads.
                if (json.optInt("code", -1) != 0) {
                    return null;
                }
                List<BaseAdInfo> ads = new ArrayList<>();
                JSONArray adInfos = json.optJSONArray("adInfos");
                for (int i = 0; adInfos != null && i < adInfos.length(); i++) {
                    // getJSONObject throws for an element that is not an object, so one bad entry
                    // fails the whole list rather than being skipped.
                    ads.add(BaseAdInfo.parse(adInfos.getJSONObject(i)));
                }
                return ads;
            } catch (Exception e) {
                Logger.error(getLogTag(), "Failed to parse ads", e);
                return null;
            }
        }

        @Override
        public void onSuccess(List<BaseAdInfo> ads) {
            // request.callback is used without a check, so the AdRequest needs one set before
            // load.
            request.callback.onLoadSuccess(ads);
        }

        @Override
        public void onError(int errorCode) {
            // The error code is not passed on: every failure reaches the callback as ERROR_2001.
            request.callback.onLoadFailed(new AdErrorInfo(MimoAdError.ERROR_2001));
        }
    }
}
