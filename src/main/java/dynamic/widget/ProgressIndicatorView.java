package dynamic.widget;

import android.animation.Animator;
import android.content.Context;

import app.ui.animation.FadeListener;
import app.ui.animation.CenterLayoutTask;

/**
 * An indicator hint that eases the dot in and pulses the target in on alternate repeats, the dot on its exact centre.
 */
public class ProgressIndicatorView extends IndicatorView {
    public ProgressIndicatorView(Context context) {
        super(context, 0f);
    }

    @Override
    protected Animator.AnimatorListener createAnimatorListener() {
        return new FadeListener(this);
    }

    @Override
    protected Runnable createLayoutTask() {
        return new CenterLayoutTask(this);
    }
}
