package dynamic.widget;

import android.animation.Animator;
import android.content.Context;

import app.ui.animation.FadeInOutListener;
import app.ui.animation.CenterLayoutRunnable;

/**
 * An indicator hint that fades the dot in and pulses the target in and out on alternate repeats.
 */
public class CenterIndicatorView extends IndicatorView {
    public CenterIndicatorView(Context context) {
        super(context, 20f);
    }

    @Override
    protected Animator.AnimatorListener createAnimatorListener() {
        return new FadeInOutListener(this);
    }

    @Override
    protected Runnable createLayoutTask() {
        return new CenterLayoutRunnable(this);
    }
}
