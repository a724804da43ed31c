/* The app's own runnable that shows the house native ad in WeatherActivity's ad container (what
 * WeatherActivityTask kind 1 does), as ActionRunnable kind 26 posts it. Nothing in the build constructs
 * kind 26, and no screen starts WeatherActivity, so nothing reaches it. */
package unnamed;

import com.talvelor.activites.WeatherActivity;

public class HouseAdRunnable implements Runnable {
    public HouseAdRunnable(WeatherActivity weatherActivity, byte b) {
    }

    public void run() {
    }
}
