/*
 * A white hint text in a frame. Each time the frame is attached, the text fades from opaque to
 * transparent over one second. A listener built with this frame handles the end of the fade and
 * reaches the text through getTextView.
 */
package dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.animation.ClearTextListener;

/**
 * A hint text that fades out when attached and is cleared when the fade ends.
 */
public class ClearableTextView extends FrameLayout {
    private final TextView textView;

    public ClearableTextView(Context context, CharSequence text) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        addView(textView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animation is built on every attach, so a re-attached view fades again from full
        // opacity.
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(1000);
        fade.setAnimationListener(new ClearTextListener(this));
        textView.startAnimation(fade);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any fade still running, so it does not carry over to a later attach.
        textView.clearAnimation();
        super.onDetachedFromWindow();
    }

    public static TextView getTextView(ClearableTextView view) {
        return view.textView;
    }
}
