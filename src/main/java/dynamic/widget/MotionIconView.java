package dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.util.DensityUtils;
import app.util.event.MotionGestureDetector;
import app.util.event.VisibilityCallback;

/**
 * A motion hint: an icon that moves in a loop while attached, and a gesture detector that tells
 * the hint's listener of the device's motion meanwhile.
 */
public abstract class MotionIconView extends FrameLayout {
    protected final ImageView iconView;
    private final MotionGestureDetector gestureDetector;

    protected MotionIconView(Context context) {
        super(context);
        iconView = new ImageView(context);
        iconView.setImageDrawable(new ColorDrawable(Color.WHITE));
        int size = (int) DensityUtils.dpToPx(context, 32);
        addView(iconView, new LayoutParams(size, size, Gravity.CENTER));
        gestureDetector = new MotionGestureDetector(context, createGestureListener());
    }

    /** What starts the icon's first move. */
    protected abstract Runnable createStartTask();

    /** What hears the gestures. */
    protected abstract VisibilityCallback createGestureListener();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(createStartTask());
        gestureDetector.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        gestureDetector.stop();
        iconView.clearAnimation();
        super.onDetachedFromWindow();
    }

    public static ImageView getIconView(MotionIconView view) {
        return view.iconView;
    }
}
