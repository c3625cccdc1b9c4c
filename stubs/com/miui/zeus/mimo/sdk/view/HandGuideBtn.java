package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network SDK view of the same name, only named by the splash view interfaces.
 */
public class HandGuideBtn extends View {
    public HandGuideBtn(Context context) {
        super(context);
    }
}
