/*
 * Empties the text of the ClearableTextView's inner text view once the animation ends. Start and
 * repeat events are ignored.
 */
package app.ui.animation;

import android.view.animation.Animation;
import dynamic.widget.ClearableTextView;

public class ClearTextListener implements Animation.AnimationListener {
    public final ClearableTextView view;

    public ClearTextListener(ClearableTextView clearableTextView) {
        this.view = clearableTextView;
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // When the inner text view is null, nothing is cleared.
        if (ClearableTextView.getTextView(this.view) != null) {
            ClearableTextView.getTextView(this.view).setText("");
        }
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

}
