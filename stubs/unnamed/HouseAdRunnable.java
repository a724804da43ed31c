package unnamed;

import com.talvelor.activites.WeatherActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class HouseAdRunnable implements Runnable {
    public HouseAdRunnable() {
    }

    public HouseAdRunnable(WeatherActivity weatherActivity, byte b) {
    }
}
