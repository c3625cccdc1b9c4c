package app.util.event;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer for the gestures that the interaction hints ask for: a shake (an
 * acceleration over twice gravity) or a tilt (the device rolled over 35 degrees to a side).
 */
public class MotionGestureDetector implements SensorEventListener {
    public static final int SHAKE = 1;
    public static final int TILT = 2;

    private final SensorManager sensorManager;
    private final VisibilityCallback callback;
    private boolean triggered;

    public MotionGestureDetector(Context context, VisibilityCallback callback) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.callback = callback;
    }

    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double acceleration = Math.sqrt(x * x + y * y + z * z);
        int gesture = 0;
        if (acceleration > 2 * SensorManager.GRAVITY_EARTH) {
            gesture = SHAKE;
        } else if (acceleration > 0 && Math.abs(x) / acceleration > Math.sin(Math.toRadians(35))) {
            gesture = TILT;
        }
        // One report a gesture: the next comes after the readings are back under the thresholds.
        if (gesture != 0 && !triggered) {
            callback.onChanged(gesture);
        }
        triggered = gesture != 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
