/*
 * Static facade that forwards diagnosis calls to the object returned by d_2.j(). Each forward sits
 * in its own try/catch, so a failure inside the diagnosis layer is logged under TAG and never
 * reaches the caller. Network code writes through the tag-routed writeConfigMessage and clears
 * through clearConfigMessages, which pick the app-id family or the ad-config family by server tag.
 * Ad loading uses the per-key record and clear methods instead.
 */
package f.e.a.a.diagnosis;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.common.diagnosis.d_2;

import common.ads.lib.base.util.Logger;

public class DiagnosisReporter {
    private static final String TAG = "Mediation-Diagnosis";

    public static void init(Context context, boolean isTest) {
        try {
            d_2.j().a(context, isTest);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis init exception ", e);
        }
    }

    public static void writeSdkInitMessage(DiagnosisEvent diagnosisEvent) {
        try {
            d_2.j().c(diagnosisEvent);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis write sdk init message exception ", e);
        }
    }

    public static void recordAdStartLoad() {
        try {
            d_2.j().f();
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis record ad start load exception ", e);
        }
    }

    public static void writeInitMessage(InitMessage initMessage) {
        try {
            d_2.j().a(initMessage);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis write init message exception ", e);
        }
    }

    /**
     * Unlike the other forwards, an exception here is swallowed without logging and is read as
     * disabled.
     */
    public static boolean isEnabled() {
        try {
            return d_2.j().e();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Routes by exact tag: "UpidToAppidServer" clears app-id config messages and
     * "MediationConfigServer" clears ad config messages. Any other tag, including null, does
     * nothing because TextUtils.equals tolerates null.
     */
    public static void clearConfigMessages(String tag) {
        if (TextUtils.equals(tag, "UpidToAppidServer")) {
            clearAppIdConfigMessages();
        } else if (TextUtils.equals(tag, "MediationConfigServer")) {
            clearAdConfigMessages();
        }
    }

    /**
     * Uses the same tag routing as clearConfigMessages, so a request whose getTag returns neither
     * known tag leaves no diagnosis record.
     */
    public static void writeConfigMessage(String tag, DiagnosisEvent diagnosisEvent) {
        if (TextUtils.equals(tag, "UpidToAppidServer")) {
            writeAppIdConfigMessage(diagnosisEvent);
        } else if (TextUtils.equals(tag, "MediationConfigServer")) {
            writeAdConfigMessage(diagnosisEvent);
        }
    }

    public static void writeAppIdConfigMessage(DiagnosisEvent diagnosisEvent) {
        try {
            d_2.j().b(diagnosisEvent);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis write appId config message exception ", e);
        }
    }

    public static void clearAppIdConfigMessages() {
        try {
            d_2.j().b();
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis clear appId config messages exception ", e);
        }
    }

    public static void writeAdConfigMessage(DiagnosisEvent diagnosisEvent) {
        try {
            d_2.j().a(diagnosisEvent);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis write ad config message exception ", e);
        }
    }

    public static void clearAdConfigMessages() {
        try {
            d_2.j().a();
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis clear ad config messages exception ", e);
        }
    }

    public static void recordAdLoadMessage(String adKey, AdLoadMessage adLoadMessage) {
        try {
            d_2.j().a(adKey, adLoadMessage);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis record ad load message exception ", e);
        }
    }

    public static void clearAdLoadMessages(String adKey) {
        try {
            d_2.j().a(adKey);
        } catch (Exception e) {
            Logger.error(TAG, "Diagnosis clear ad load message exception ", e);
        }
    }
}
