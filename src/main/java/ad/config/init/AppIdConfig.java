/*
 * Holds the per-network app IDs returned by the config service, together with the reply code, the
 * message and the config MD5. parseResponse reads a server reply. toCacheString and parseCache
 * write and read a smaller JSON form with comd5, code and the data array, which is used for the
 * on-disk cache. Each lookup scans the apps list for a network name and returns the first match's
 * appid, or null when nothing matches.
 */
package ad.config.init;

import android.text.TextUtils;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

public class AppIdConfig {
    public static class AppIdEntry {
        public String name;
        public String appId;
    }

    /**
     * Stays -1 only for a config that was never filled in. optInt gives 0 when the key is missing,
     * and 0 is the code that parseResponse treats as success.
     */
    public int code = -1;
    public String message;
    /**
     * Sent back to the server as "comd5" by ApiConfigRequest so it can tell whether the caller's
     * config is current.
     */
    public String configMd5;

    public List<AppIdEntry> apps = new ArrayList<>();

    /**
     * The first entry named exactly "tencent" wins. An entry parsed without an appid key holds ""
     * rather than null, so it passes a caller's null check.
     */
    public String getTencentAppId() {
        for (AppIdEntry entry : apps) {
            if (TextUtils.equals(entry.name, "tencent")) {
                return entry.appId;
            }
        }
        return null;
    }

    public String getBytedanceAppId() {
        for (AppIdEntry entry : apps) {
            if (TextUtils.equals(entry.name, "bytedance")) {
                return entry.appId;
            }
        }
        return null;
    }

    public String getJingdongAppId() {
        for (AppIdEntry entry : apps) {
            if (TextUtils.equals(entry.name, "jingdong")) {
                return entry.appId;
            }
        }
        return null;
    }

    public static AppIdConfig parseResponse(String response) {
        if (response == null) {
            return null;
        }

        // If the text is not valid JSON, the constructor throws before result is created, so null
        // is returned; the failure is also reported and logged.
        AppIdConfig result = null;

        try {
            JSONObject json = new JSONObject(response);

            result = new AppIdConfig();
            result.code = json.optInt("code");
            result.message = json.optString("message");
            //parse data
            // {"code":0, "message":"", "data":[{"name":"bytedance", "appid":xxx}, {"name":"tencent", "appid":xxx}]}
            if (result.code == 0) {
                result.configMd5 = json.optString("comd5");
                JSONArray data = json.optJSONArray("data");
                // An empty or missing data array with code 0 is reported as a diagnosis event, but
                // it still yields a config with no apps.
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        // Elements that are not objects come back null from optJSONObject, and
                        // addApp skips them.
                        result.addApp(data.optJSONObject(i));
                    }
                } else {
                    DiagnosisReporter.writeAppIdConfigMessage(DiagnosisEvent.create(DiagnosisStep.KEY_FAIL_WHEN_PARSE_RESPONSE_DATA_ARRAY_IS_EMPTY,
                            String.valueOf(result.code), result.message));
                }
            }
        } catch (Exception e) {
            DiagnosisReporter.writeAppIdConfigMessage(DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_PARSE_RESPONSE, e));
            Logger.error("AppIdConfig", "Failed to convert from response", e);
        }
        return result;
    }

    public final void addApp(JSONObject item) {
        if (item != null) {
            AppIdEntry entry = new AppIdEntry();
            entry.name = item.optString("name", "");
            entry.appId = item.optString("appid", "");
            apps.add(entry);
        }
    }

    /**
     * message is not written, so a config read back through parseCache has a null message. If a
     * put fails, the error is logged and the object is returned with whatever keys were already
     * added.
     */
    public String toCacheString() {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("comd5", configMd5);
            jsObj.put("code", code);
            jsObj.put("data", toJsonArray());
        } catch (JSONException e) {
            Logger.error("AppIdConfig", "Failed to convert to cached file", e);
        }
        return jsObj.toString();
    }

    /**
     * Unlike parseResponse, this creates the config before parsing. Invalid text therefore yields
     * an empty config with code -1 instead of null. The code is not checked, so entries are loaded
     * whatever its value.
     */
    public static AppIdConfig parseCache(String cacheStr) {
        if (cacheStr == null) {
            return null;
        }

        AppIdConfig config = null;
        try {
            config = new AppIdConfig();
            JSONObject jsonObject = new JSONObject(cacheStr);
            config.code = jsonObject.optInt("code");
            config.configMd5 = jsonObject.optString("comd5");
            config.addApps(jsonObject.optJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public final void addApps(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // getJSONObject throws for an element that is not an object; that element is
                    // skipped and the loop continues.
                    JSONObject item = jsonArray.getJSONObject(i);
                    AppIdEntry entry = new AppIdEntry();
                    entry.name = item.optString("name");
                    entry.appId = item.optString("appid");
                    apps.add(entry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes name and appid for each entry in list order, which is the shape addApps reads back.
     */
    public final JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        if (!apps.isEmpty()) {
            for (AppIdEntry entry : apps) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("name", entry.name);
                    obj.put("appid", entry.appId);
                    array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
}
