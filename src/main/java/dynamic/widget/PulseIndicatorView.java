package dynamic.widget;

import android.animation.Animator;
import android.content.Context;

import app.ui.animation.FadeRepeatListener;
import app.ui.animation.CenterLayoutPulseRunnable;

/**
 * An indicator hint that fades the dot in and pulses the target in on alternate repeats.
 */
public class PulseIndicatorView extends IndicatorView {
    public PulseIndicatorView(Context context) {
        super(context, 20f);
    }

    @Override
    protected Animator.AnimatorListener createAnimatorListener() {
        return new FadeRepeatListener(this);
    }

    @Override
    protected Runnable createLayoutTask() {
        return new CenterLayoutPulseRunnable(this);
    }
}
