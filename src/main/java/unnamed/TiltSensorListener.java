/*
 * onSensorChanged normalizes and rotates each reading, low-pass filters it into a slow baseline,
 * takes the clamped deviation from that baseline, smooths it exponentially into smoothedTiltX and
 * smoothedTiltY, and posts an invalidation when the change passes minDelta and the throttle
 * interval allows. The registered flag gates both event handling and unregister.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.os.SystemClock;

import com.talvelor.depth.DepthWallpaperView;

/**
 * Accelerometer listener that smooths the device tilt and redraws the depth wallpaper view.
 */
public final class TiltSensorListener implements SensorEventListener {
    public final DepthWallpaperView view;

    public PowerManager powerManager;

    public float tiltX;
    public float tiltY = 1.0F;

    public long lastTimestamp;
    public float filteredX;
    public float filteredY;
    public boolean hasFirstSample;

    public float smoothedTiltX;
    public float smoothedTiltY;

    public float lastDrawnTiltX;
    public float lastDrawnTiltY;
    public long lastInvalidateTime;

    public boolean enabled = true;

    public long minIntervalMs = 30L;
    public float minDelta = 0.004F;

    public long lastUptime;
    public boolean registered;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public int rotation;

    public TiltSensorListener(DepthWallpaperView view) {
        this.view = view;
    }

    /**
     * Unregistering keeps the filter baseline and lastTimestamp, so the next accepted event
     * measures dt from the old timestamp, capped at 0.2 s.
     */
    public void unregister() {
        if (!registered) return;
        sensorManager.unregisterListener(this);
        registered = false;
        smoothedTiltX = 0.0F;
        smoothedTiltY = 0.0F;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!registered) return;

        PowerManager pm = powerManager;
        // Once the screen is no longer interactive, the listener removes itself on the next event
        // instead of processing it.
        if (pm != null && !pm.isInteractive()) {
            unregister();
            return;
        }

        float ax = event.values[0];
        float ay = event.values[1];

        // normalize accelerometer values to g-force
        ax = ax / SensorManager.GRAVITY_EARTH;
        ay = ay / SensorManager.GRAVITY_EARTH;

        // map the sensor axes to the current rotation
        switch (rotation) {
            // Rotation 1 maps (ax, ay) to (-ay, -ax), 2 negates y, 3 swaps the axes, and any other
            // value, including 0, negates x.
            case 1: {
                float negatedX = -ax;
                ax = -ay;
                ay = negatedX;
                break;
            }

            case 2:
                ay = -ay;
                break;

            case 3: {
                float tempX = ax;
                ax = ay;
                ay = tempX;
                break;
            }

            default:
                ax = -ax;
                break;
        }

        tiltX = ax;
        tiltY = ay;

        float dt;
        // The first event after construction uses dt 0.
        if (lastTimestamp == 0L) {
            dt = 0.0F;
        } else {
            dt = (event.timestamp - lastTimestamp) / 1.0E9F;
        }

        // limit dt to avoid jumps after pauses
        dt = Math.min(0.2F, dt);
        lastTimestamp = event.timestamp;

        // low-pass filter on raw tilt values
        float cutoff = 2.5F;
        // With dt 0.02 s the baseline weight is 0.02 / 2.52, about 0.008, so the baseline moves
        // slowly; dt 0 gives weight 0.
        float lpAlpha = dt / (cutoff + dt);

        if (!hasFirstSample) {
            filteredX = ax;
            filteredY = ay;
            hasFirstSample = true;
        } else {
            filteredX = MathUtil.lerp(ax, filteredX, lpAlpha, filteredX);
            filteredY = MathUtil.lerp(ay, filteredY, lpAlpha, filteredY);
        }

        // high-pass = deviation from the low-pass signal
        float range = 0.3F;
        // hx and hy are in g; dividing by 0.3 below maps a 0.15 g deviation to 0.5 and anything
        // past 0.3 g to ±1.
        float hx = ax - filteredX;
        float hy = ay - filteredY;

        // clamp high-pass values to a usable range
        hx = Math.max(-1.0F, Math.min(1.0F, hx / range));
        hy = Math.max(-1.0F, Math.min(1.0F, hy / range));

        // exponential smoothing on high-pass values
        float smoothingCutoff = 0.07F;
        // dt 0 gives weight 1; dt 0.02 gives 0.02 / 0.09, about 0.22.
        float targetAlpha = (dt <= 0.0F ? 1.0F : (dt / (smoothingCutoff + dt)));

        smoothedTiltX = MathUtil.lerp(hx, smoothedTiltX, targetAlpha, smoothedTiltX);
        smoothedTiltY = MathUtil.lerp(hy, smoothedTiltY, targetAlpha, smoothedTiltY);

        // decides whether a new frame should be drawn
        boolean shouldDraw = enabled &&
                (Math.abs(smoothedTiltX - lastDrawnTiltX) > minDelta ||
                        Math.abs(smoothedTiltY - lastDrawnTiltY) > minDelta);

        // lastUptime records every event that passes the delta test, even when invalidation is
        // throttled.
        if (shouldDraw) {
            long now = SystemClock.uptimeMillis();
            lastUptime = now;

            // throttle invalidation to avoid excessive drawing
            if (now - lastInvalidateTime >= minIntervalMs) {
                // Invalidation waits until minIntervalMs, 30 ms by default, has passed since
                // lastInvalidateTime.
                view.postInvalidateOnAnimation();
            }
        }
    }
}
