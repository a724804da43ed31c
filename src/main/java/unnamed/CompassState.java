package unnamed;

import android.content.SharedPreferences;

/** The compass widget's last heading in degrees, and the prefs it is kept in ("compass_heading"). */
public final class CompassState {
    public static volatile float heading;
    public static volatile SharedPreferences prefs;

    private CompassState() {
    }
}
