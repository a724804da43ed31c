/* Stand-in for a library internal that WebViewLoader name; only the members they use. */
package unnamed;

import android.content.Context;

public class SdkEnvironment {
    public Context context;
    public static final SdkEnvironment instance = new SdkEnvironment();
}
