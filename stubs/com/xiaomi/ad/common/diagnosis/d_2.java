package com.xiaomi.ad.common.diagnosis;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.e.a.a.diagnosis.AdLoadMessage;
import f.e.a.a.diagnosis.DiagnosisStepProvider;
import f.e.a.a.diagnosis.InitMessage;

/**
 * Stand-in for the diagnosis library's recorder: keeps what it is given in memory, per kind.
 */
public class d_2 {
    private static final d_2 instance = new d_2();

    public boolean enabled;
    public int adStartLoads;
    public final List<DiagnosisStepProvider> sdkInitMessages = new ArrayList<>();
    public final List<DiagnosisStepProvider> appIdConfigMessages = new ArrayList<>();
    public final List<DiagnosisStepProvider> adConfigMessages = new ArrayList<>();
    public final List<InitMessage> initMessages = new ArrayList<>();
    public final Map<String, List<AdLoadMessage>> adLoadMessages = new HashMap<>();

    public static d_2 j() {
        return instance;
    }

    public synchronized void a(Context context, boolean isTest) {
        enabled = true;
    }

    public synchronized boolean e() {
        return enabled;
    }

    public synchronized void c(DiagnosisStepProvider event) {
        sdkInitMessages.add(event);
    }

    public synchronized void f() {
        adStartLoads++;
    }

    public synchronized void a(InitMessage message) {
        initMessages.add(message);
    }

    public synchronized void b(DiagnosisStepProvider event) {
        appIdConfigMessages.add(event);
    }

    public synchronized void b() {
        appIdConfigMessages.clear();
    }

    public synchronized void a(DiagnosisStepProvider event) {
        adConfigMessages.add(event);
    }

    public synchronized void a() {
        adConfigMessages.clear();
    }

    public synchronized void a(String adKey, AdLoadMessage message) {
        List<AdLoadMessage> messages = adLoadMessages.get(adKey);
        if (messages == null) {
            messages = new ArrayList<>();
            adLoadMessages.put(adKey, messages);
        }
        messages.add(message);
    }

    public synchronized void a(String adKey) {
        adLoadMessages.remove(adKey);
    }
}
