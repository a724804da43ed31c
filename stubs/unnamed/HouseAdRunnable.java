/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.activites.WeatherActivity;

public class HouseAdRunnable implements Runnable {
    public HouseAdRunnable(WeatherActivity weatherActivity, byte b) {
    }

    public void run() {
    }
}
