package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network SDK's ad root layout: a plain RelativeLayout.
 */
public class EventRecordRelativeLayout extends RelativeLayout {
    public EventRecordRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
