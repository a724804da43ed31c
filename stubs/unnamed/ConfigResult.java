/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

import android.app.Application;

public class ConfigResult {
    public ConfigResult(Application application, AppConfig appConfig, byte b) {
    }
}
