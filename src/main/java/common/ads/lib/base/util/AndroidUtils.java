/*
 * Static helpers that read device and app facts from Android: the OS release, the app's version
 * name and label, an MD5 of the telephony device id, and a plain MD5. Lookups that can throw catch
 * the failure and return "" or null instead. runOnHandler lets callers reach a Handler's thread
 * without posting when they are already on it.
 */
package common.ads.lib.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AndroidUtils {
    public static String getAndroidVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure, such as an unknown package, yields "" rather than null.
            return "";
        }
    }

    /**
     * The MD5 of the device id, or null when it can't be read (no permission, or none on the
     * device).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiMd5(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony.getDeviceId();
            // An empty id is treated the same as a missing one.
            if (imei == null || imei.isEmpty()) {
                return null;
            }
            return md5(imei);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The text's MD5 as 32 hex digits.
     */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger(1, …) reads the digest as non-negative, and %032x left-pads with zeros, so a
        // digest starting with a zero byte still gives 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return String.valueOf(packageManager.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Runs the task at once when already on the handler's thread, else posts it there.
     */
    public static void runOnHandler(Handler handler, Runnable task) {
        // Equal loopers mean the caller is on the handler's thread, so the task finishes before
        // this returns; otherwise it runs later, in queue order.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
