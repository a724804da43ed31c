/*
 * Status callback that branches on a kind byte. Kind 0 refreshes a weather activity. Kind 1 shows
 * a native ad in the activity's container, but only while the activity is neither finishing nor
 * destroyed. Any other kind wraps the result and delivers it to a sink. The sink constructor fixes
 * the kind at 2; the activity constructor takes it from the caller.
 */
package unnamed;

import com.talvelor.activites.WeatherActivity;

import java.util.Objects;

public final class WeatherActivityTask extends StatusCallback {
    public final byte kind;
    public final Object target;

    public WeatherActivityTask(StatusSink sink) {
        super();
        this.kind = (byte) 2;
        // A null sink fails here rather than later at dispatch.
        Objects.requireNonNull(sink);
        this.target = sink;
    }

    @Override
    public final void dispatch(StatusResult result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                WeatherActivity weatherActivity = (WeatherActivity) target;
                int state = WeatherActivity.STATE;
                weatherActivity.refresh();
                return;
            case 1:
                WeatherActivity activity = (WeatherActivity) target;
                // Once the activity is finishing or destroyed, the ad is skipped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    HouseAdViews.showNativeAd(activity, activity.adContainer);
                    return;
                }
                return;
            default:
                ((StatusSink) target).deliver(StatusSink.wrap(result));
                return;
        }
    }

    public WeatherActivityTask(WeatherActivity weatherActivity, byte kind) {
        super();
        this.kind = kind;
        this.target = weatherActivity;
    }
}
