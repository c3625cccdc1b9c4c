/*
 * sizeAnimator grows the circle from half to full size in 400 ms. Its update listener writes each
 * value through setAnimatedSize, which onMeasure reports. Its end listener can then start the 300
 * ms alpha animator exposed by getNextAnimator. animateIn and animateOut each cancel the other's
 * animator first, so the two never run together.
 */
package dynamic.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.ui.animation.FadeInAnimatorListener;
import app.ui.animation.LayoutSizeUpdateListener;
import app.ui.util.DensityUtils;

/**
 * A translucent circle, the target of the indicator hints: animateIn grows it and then its next
 * animator fades it out; animateOut fades it out at once, from its current alpha.
 */
public class FadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maxSize;
    private int animatedSize;
    private final ValueAnimator sizeAnimator;
    private final ObjectAnimator fadeAnimator;

    public FadingView(Context context) {
        super(context);
        paint.setColor(Color.argb(128, 255, 255, 255));
        // 48 dp; at density 2 this is 96 px, so sizeAnimator runs 48 to 96.
        maxSize = (int) DensityUtils.dpToPx(context, 48);
        // Full size until an animation sets another value.
        animatedSize = maxSize;
        sizeAnimator = ValueAnimator.ofInt(maxSize / 2, maxSize);
        sizeAnimator.setDuration(400);
        sizeAnimator.addUpdateListener(new LayoutSizeUpdateListener(this));
        sizeAnimator.addListener(new FadeInAnimatorListener(this));
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fadeAnimator.setDuration(300);
    }

    public void animateIn() {
        fadeAnimator.cancel();
        // Restores the 1-to-0 range, since animateOut may have changed the start to a partial
        // alpha.
        fadeAnimator.setFloatValues(1f, 0f);
        sizeAnimator.start();
    }

    public void animateOut() {
        sizeAnimator.cancel();
        // Starting from the current alpha avoids a jump back to opaque; at alpha 0.4 the fade runs
        // 0.4 to 0.
        fadeAnimator.setFloatValues(getAlpha(), 0f);
        fadeAnimator.start();
    }

    /**
     * Shows or hides the circle, as a View visibility.
     */
    public void updateState(int visibility) {
        setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        sizeAnimator.cancel();
        fadeAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always an animatedSize square.
        setMeasuredDimension(animatedSize, animatedSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side, so the circle fits inside the bounds.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    public static ValueAnimator getNextAnimator(FadingView view) {
        return view.fadeAnimator;
    }

    public static void setAnimatedSize(FadingView view, int size) {
        view.animatedSize = size;
    }
}
