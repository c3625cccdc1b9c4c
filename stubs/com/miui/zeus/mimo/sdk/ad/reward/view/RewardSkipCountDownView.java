package com.miui.zeus.mimo.sdk.ad.reward.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network SDK view of the same name, only named by the splash view interfaces.
 */
public class RewardSkipCountDownView extends View {
    public RewardSkipCountDownView(Context context) {
        super(context);
    }
}
