/*
 * Singleton holding the static step tracker. The tracker registers for the step-counter sensor
 * once activity recognition is granted. It stores each reading under steps_total in the widgets'
 * preferences and then schedules a widget repaint.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The widgets' background services: the step tracker behind the steps widget. */
public final class Services {
    public static final Services instance = new Services();
    public static final StepTracker tracker = new StepTracker();

    private Services() {
    }

    /**
     * Counts steps from the step-counter sensor once activity recognition is granted, keeping the
     * latest count under steps_total in the widgets' file.
     */
    public static final class StepTracker implements SensorEventListener {
        public volatile Context context;
        public volatile boolean listening;

        public void onActivityRecognitionGranted(Context context) {
            // The application context is stored on every call, even when already listening, so
            // later readings use the newest one.
            this.context = context.getApplicationContext();
            if (this.listening) {
                return;
            }
            SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor counter = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (counter != null) {
                // listening becomes true only if registration succeeded, so a device without the
                // sensor or a refused registration lets a later grant try again.
                this.listening = sensors.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            Context current = this.context;
            if (current == null || event.values.length == 0) {
                return;
            }
            SharedPreferences prefs = WidgetPrefs.of(current);
            // The sensor value is a float step total cast down to a long, so 1234.0 is stored as
            // 1234.
            prefs.edit().putLong("steps_total", (long) event.values[0]).apply();
            WidgetUpdater.scheduleRepaint(current);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
