package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WorkManagerHolder {
    public static Object LOCK;
    public static WorkManagerHolder defaultInstance;
    public static WorkManagerHolder delegatedInstance;

    public static void initialize(Context context, JsonCodec jsonCodec) {
    }
}
