/*
 * Maps input time to the y of a cubic Bezier curve from (0,0) to (1,1), whose middle control
 * points come from the constructor. It steps the curve parameter through 4096 steps until the
 * curve's x reaches the input, and records in index the step where it stopped.
 */
package app.ui.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    /**
     * Step where the last search stopped; getInterpolation starts its scan here unless the reset
     * check sends it back to 0.
     */
    public int index = 0;
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();

    public CubicBezierInterpolator(float startX, float startY, float endX, float endY) {
        this.startPoint.x = startX;
        this.startPoint.y = startY;
        this.endPoint.x = endX;
        this.endPoint.y = endY;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < this.index) {
            this.index = 0;
        }
        float result = input;
        int i = this.index;
        // Step along the curve until its x reaches the input, then return y at that step
        while (i < 4096) {
            // Each step is 1/4096 of the curve parameter, so step 2048 is t = 0.5.
            result = i * 0.00024414062F;
            if (cubicBezier(result, this.startPoint.x, this.endPoint.x) >= input) {
                this.index = i;
                break;
            }
            i++;
        }
        // If no step's x reaches the input, the loop ends with t at 4095/4096 and index left
        // unchanged.
        return (float) cubicBezier(result, this.startPoint.y, this.endPoint.y);
    }

    // Cubic Bezier coordinate with fixed end points 0 and 1
    public static double cubicBezier(double t, double start, double end) {
        double s = 1.0d - t;
        // At t = 0.5 this gives 0.375 times (start + end) plus 0.125.
        return (3.0d * (t * (s * (s * start)))) + ((3.0d * (s * (t * t) * end)) + (t * t) * t);
    }

}
