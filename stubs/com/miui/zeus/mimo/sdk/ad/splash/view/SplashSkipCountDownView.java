package com.miui.zeus.mimo.sdk.ad.splash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK's splash skip view: a text showing the seconds left; a tap skips.
 */
public class SplashSkipCountDownView extends TextView {
    public SplashSkipCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDown(String seconds) {
        setText("Skip " + seconds);
    }
}
