package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device tilt for motion wallpapers: roll (left/right) and pitch (forward/back) in -1..1,
 * smoothed, relative to how the device was held when listening started. Each change asks the
 * stage or the engine for a redraw.
 */
public final class ParallaxSensor implements SensorEventListener {
    /** Degrees of tilt that move a layer by its whole offset. */
    public static final float RANGE = 25f;

    public final Context context;
    public final Runnable onChange;
    public SensorManager sensorManager;
    public boolean listening;
    public boolean hasBase;
    public float baseRoll;
    public float basePitch;
    public float smoothedRoll;
    public float smoothedPitch;

    public ParallaxSensor(Context context, MotionLayer layer) {
        this.context = context;
        this.onChange = layer::refresh;
    }

    public ParallaxSensor(Context context, WallpaperListener listener) {
        this.context = context;
        this.onChange = listener::scheduleDraw;
    }

    public final void start() {
        if (this.listening) {
            return;
        }
        if (this.sensorManager == null) {
            this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (this.sensorManager == null) {
            return;
        }
        Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (sensor == null) {
            sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            this.hasBase = false;
            this.listening = this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** The layers glide back to the centre once stopped. */
    public final void stop() {
        if (this.listening) {
            this.sensorManager.unregisterListener(this);
            this.listening = false;
        }
        this.smoothedRoll = 0f;
        this.smoothedPitch = 0f;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float roll = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        float pitch = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        if (!this.hasBase) {
            this.baseRoll = roll;
            this.basePitch = pitch;
            this.hasBase = true;
        }
        float targetRoll = Math.max(-1f, Math.min(1f, (roll - this.baseRoll) / RANGE));
        float targetPitch = Math.max(-1f, Math.min(1f, (pitch - this.basePitch) / RANGE));
        float lastRoll = this.smoothedRoll;
        float lastPitch = this.smoothedPitch;
        this.smoothedRoll += (targetRoll - this.smoothedRoll) * 0.15f;
        this.smoothedPitch += (targetPitch - this.smoothedPitch) * 0.15f;
        // The rest position follows the way the device is held, slowly.
        this.baseRoll += (roll - this.baseRoll) * 0.005f;
        this.basePitch += (pitch - this.basePitch) * 0.005f;
        if (Math.abs(this.smoothedRoll - lastRoll) > 0.002f || Math.abs(this.smoothedPitch - lastPitch) > 0.002f) {
            this.onChange.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
