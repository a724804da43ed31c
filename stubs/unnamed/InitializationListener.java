package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class InitializationListener implements OnInitializationCompleteListener {
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
