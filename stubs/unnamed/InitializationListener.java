/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationListener implements OnInitializationCompleteListener {
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
