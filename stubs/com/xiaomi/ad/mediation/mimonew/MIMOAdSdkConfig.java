package com.xiaomi.ad.mediation.mimonew;

/**
 * Stand-in for the mediation library's SDK config as the app hands it in.
 */
public class MIMOAdSdkConfig {
    private final boolean debug;

    public MIMOAdSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
