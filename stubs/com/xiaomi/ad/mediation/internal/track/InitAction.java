package com.xiaomi.ad.mediation.internal.track;

import android.content.Context;

/**
 * Stand-in for the mediation library's tracked init action.
 */
public class InitAction {
    public String dcid;
    public String dsp;
    public String placementId;
    public String action;

    public static class Builder {
        private final InitAction initAction = new InitAction();

        public Builder(Context context) {
        }

        public Builder dcid(String dcid) {
            initAction.dcid = dcid;
            return this;
        }

        public Builder dsp(String dsp) {
            initAction.dsp = dsp;
            return this;
        }

        public Builder placementid(String placementId) {
            initAction.placementId = placementId;
            return this;
        }

        public Builder action(String action) {
            initAction.action = action;
            return this;
        }

        public InitAction build() {
            return initAction;
        }
    }
}
