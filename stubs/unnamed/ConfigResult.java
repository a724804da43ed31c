package unnamed;

import android.app.Application;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConfigResult {
    public ConfigResult() {
    }

    public ConfigResult(Application application, AppConfig appConfig, byte b) {
    }
}
