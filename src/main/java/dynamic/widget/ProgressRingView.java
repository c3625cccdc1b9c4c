/*
 * Draws a white ring whose sweep follows animatedProgress, which two animators played in sequence
 * drive: 1000 ms from 0 to 1, then 500 ms back to 0. Attaching starts the sequence and detaching
 * cancels it.
 */
package dynamic.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.ui.animation.ProgressInvalidateListener;
import app.ui.animation.ProgressUpdateListener;
import app.ui.util.DensityUtils;

/**
 * A ring that fills clockwise and then empties when attached.
 */
public class ProgressRingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AnimatorSet animator = new AnimatorSet();
    float animatedProgress;

    public ProgressRingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 4));
        paint.setColor(Color.WHITE);
        ValueAnimator fill = ValueAnimator.ofFloat(0f, 1f);
        fill.setDuration(1000);
        fill.addUpdateListener(new ProgressUpdateListener(this));
        ValueAnimator empty = ValueAnimator.ofFloat(1f, 0f);
        empty.setDuration(500);
        empty.addUpdateListener(new ProgressInvalidateListener(this));
        animator.playSequentially(fill, empty);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting half its width keeps it inside
        // the view: an 8 px stroke insets 4 px on each side.
        float inset = paint.getStrokeWidth() / 2;
        // Starts at the top (-90 degrees) and sweeps clockwise; progress 0.25 draws a quarter arc
        // ending at the right.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * animatedProgress, false, paint);
    }

    public static void setAnimatedProgress(ProgressRingView view, float progress) {
        // Stores only; no redraw is requested here.
        view.animatedProgress = progress;
    }
}
