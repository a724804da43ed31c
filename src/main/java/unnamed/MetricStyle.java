/*
 * Notification style that holds a list of metrics and the index of the critical one, and carries
 * them between API levels. On API 37 and above, apply builds the platform style from this object
 * and writeExtras writes no metric keys. Below 37, writeExtras flattens each metric into a Bundle
 * with a nested value Bundle tagged by an integer type code, and restoreFromExtras rebuilds the
 * list from the same keys. The type codes, key names and defaults in the two methods have to stay
 * in step, or saved metrics are dropped or misread on restore.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Metric style that contains a collection of metrics
 */
public final class MetricStyle extends Style {
    /**
     * Order matters here: mCriticalMetric is a position in this list, and equals and hashCode
     * compare the list element by element.
     */
    public final ArrayList<Metric> mMetrics = new ArrayList<>();
    /**
     * Zero-based position in mMetrics; restoreFromExtras falls back to 0 when the key is absent.
     */
    public int mCriticalMetric = 0;

    /**
     * Writes the metrics and the critical index into the extras below API 37.
     */
    @Override
    public final void writeExtras(Bundle bundle) {
        super.writeExtras(bundle);
        // The super call above runs on every level, but the metric keys are written only below API
        // 37, where apply does not set a platform style.
        if (Build.VERSION.SDK_INT >= 37) {
            return;
        }
        ArrayList<Bundle> metricsList = new ArrayList<>();
        for (Metric metric : mMetrics) {
            Bundle metricBundle = new Bundle();

            // Type codes are 1 time, 2 date, 3 time of day, 4 int, 5 float and 6 text;
            // restoreFromExtras switches on the same numbers, so renumbering one side breaks the
            // round trip.
            Bundle valueBundle = new Bundle();
            MetricValue value = metric.value;
            if (value instanceof TimeMetricValue) {
                valueBundle.putInt("_type", 1);
            } else if (value instanceof DateMetricValue) {
                valueBundle.putInt("_type", 2);
            } else if (value instanceof TimeOfDayMetricValue) {
                valueBundle.putInt("_type", 3);
            } else if (value instanceof IntMetricValue) {
                valueBundle.putInt("_type", 4);
            } else if (value instanceof FloatMetricValue) {
                valueBundle.putInt("_type", 5);
            } else if (value instanceof TextMetricValue) {
                valueBundle.putInt("_type", 6);
            } else {
                // Any other MetricValue subclass fails here, so a new subclass needs both a code
                // in this chain and a case in restoreFromExtras.
                throw new AssertionError("Impossible MetricValue subclass: " + value);
            }
            // The value writes its own fields into the bundle that already holds _type;
            // restoreFromExtras reads back keys such as zeroTime, value, unit and format from it.
            value.populateBundle(valueBundle);
            metricBundle.putBundle("value", valueBundle);
            metricBundle.putString("label", metric.label);
            metricBundle.putInt("semanticStyle", metric.semanticStyle);

            metricsList.add(metricBundle);
        }
        bundle.putParcelableArrayList("android.metrics", metricsList);
        bundle.putInt("android.metrics.criticalIndex", mCriticalMetric);
        return;
    }

    @Override
    public final void apply(RefCleaner builderCompat) {
        // An empty list is reported through Errors.fail, and the return stops the method before
        // any platform style is built if fail comes back normally.
        if (mMetrics.isEmpty()) {
            Errors.fail("A MetricStyle must have at least one Metric");
            return;
        }
        // Below API 37 nothing is set on the builder; the metrics travel only through writeExtras.
        if (Build.VERSION.SDK_INT >= 37) {
            Notification.Style api37Style = MetricStyleApi37.toPlatformStyle(this);
            ((Notification.Builder) builderCompat.platformBuilder).setStyle(api37Style);
        }
    }

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$MetricStyle";
    }

    @Override
    public final void restoreFromExtras(Bundle bundle) {
        super.restoreFromExtras(bundle);
        // Clearing first makes a restore replace the existing metrics instead of appending to
        // them.
        mMetrics.clear();
        ArrayList<Bundle> metricsList;
        // From API 34 on the list is read through the AndroidCompat helper; older levels use the
        // untyped getParcelableArrayList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            metricsList = AndroidCompat.getParcelableList(bundle, "android.metrics");
        } else {
            metricsList = bundle.getParcelableArrayList("android.metrics");
        }
        // A missing list leaves mMetrics empty, yet the critical index below is still read.
        if (metricsList != null) {
            for (Bundle metricBundle : metricsList) {
                if (metricBundle == null) {
                    continue;
                }
                // Null entries, missing value bundles, unknown type codes and time or date values
                // whose keys are absent are all skipped without failing the restore.
                Metric metric = null;
                Bundle valueBundle = metricBundle.getBundle("value");
                if (valueBundle != null) {
                    MetricValue metricValue = null;
                    switch (valueBundle.getInt("_type")) {
                        case 1:
                            Instant instant = null;
                            Long realtime = null;
                            Duration duration = null;
                            // Each of the three time anchors is optional, and a time metric is
                            // built only if at least one is present; for example a bundle holding
                            // just pausedDuration = 5000 gives a null instant, null realtime and a
                            // five-second duration.
                            if (valueBundle.containsKey("zeroTime")) {
                                // zeroTime holds epoch milliseconds.
                                instant =
                                        Instant.ofEpochMilli(valueBundle.getLong("zeroTime"));
                            }
                            if (valueBundle.containsKey("zeroElapsedRealtime")) {
                                realtime = valueBundle.getLong("zeroElapsedRealtime");
                            }
                            if (valueBundle.containsKey("pausedDuration")) {
                                duration = Duration
                                        .ofMillis(valueBundle.getLong("pausedDuration"));
                            }
                            if (instant != null || realtime != null || duration != null) {
                                // countDown and format read as false and 0 when their keys are
                                // missing.
                                metricValue = new TimeMetricValue(
                                        instant,
                                        realtime,
                                        duration,
                                        valueBundle.getBoolean("countDown"),
                                        valueBundle.getInt("format"));
                            }
                            break;
                        case 2:
                            LocalDate localDate = null;
                            if (valueBundle.containsKey("value")) {
                                // Dates are stored as an epoch-day count, so 1 restores the day
                                // after the epoch.
                                localDate = LocalDate.ofEpochDay(valueBundle.getLong("value"));
                            }
                            if (localDate != null) {
                                int format = valueBundle.getInt("format",
                                        0);
                                metricValue = new DateMetricValue(localDate, format);
                            }
                            break;
                        case 3:
                            LocalTime localTime = null;
                            if (valueBundle.containsKey("value")) {
                                // Stored as seconds since midnight, so 3600 restores 01:00; a
                                // value outside 0 to 86399 makes ofSecondOfDay throw.
                                localTime = LocalTime
                                        .ofSecondOfDay(valueBundle.getLong("value"));
                            }
                            if (localTime != null) {
                                metricValue = new TimeOfDayMetricValue(localTime);
                            }
                            break;
                        case 4:
                            // Int metrics are always rebuilt; a missing value reads as 0 and a
                            // missing unit as null.
                            metricValue = new IntMetricValue(
                                    valueBundle.getInt("value"),
                                    valueBundle.getString("unit"));
                            break;
                        case 5:
                            // A missing value reads as 0.0f, and absent digit bounds fall back to
                            // 0 for minDigits and 2 for maxDigits.
                            metricValue = new FloatMetricValue(
                                    valueBundle.getFloat("value"),
                                    valueBundle.getString("unit"),
                                    valueBundle.getInt("minDigits", 0),
                                    valueBundle.getInt("maxDigits", 2));
                            break;
                        case 6:
                            // A missing or null text value becomes the empty string; the unit may
                            // be null.
                            metricValue = new TextMetricValue(
                                    valueBundle.getString("value", ""),
                                    valueBundle.getString("unit"));
                            break;
                    }
                    if (metricValue != null) {
                        // The label may be null; semanticStyle falls back to 0.
                        metric = new Metric(metricValue,
                                metricBundle.getString("label"),
                                metricBundle.getInt("semanticStyle", 0)
                        );
                    }
                }
                if (metric != null) {
                    mMetrics.add(metric);
                }
            }
        }
        // Read whether or not any metric was restored; a missing key gives 0.
        mCriticalMetric = bundle.getInt("android.metrics.criticalIndex", 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof MetricStyle)) return false;
        MetricStyle that = (MetricStyle) o;
        return this == that
                || (mMetrics.equals(that.mMetrics)
                && mCriticalMetric == that.mCriticalMetric);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                mMetrics,
                mCriticalMetric);
    }

    @Override
    public final String toString() {
        return "MetricStyle{"
                + "mMetrics=" + mMetrics
                + ", mCriticalMetric=" + mCriticalMetric
                + '}';
    }
}
