package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SdkEnvironment {
    public Context context;
    public static final SdkEnvironment instance = new SdkEnvironment();
}
