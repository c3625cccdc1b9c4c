package app.util.event;

/**
 * Told of a motion gesture seen by MotionGestureDetector: SHAKE (1) or TILT (2).
 */
public interface VisibilityCallback {
    void onChanged(int gesture);
}
