package com.xiaomi.ad.mediation.internal.track;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mediation library's tracker: keeps the actions it is given.
 */
public class MediationTracker {
    public final List<InitAction> actions = new CopyOnWriteArrayList<>();

    public MediationTracker(Context context) {
    }

    public void trackAction(InitAction action) {
        actions.add(action);
    }
}
