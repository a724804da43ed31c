package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WorkManagerHolder {
    public static Object LOCK;
    public static final WorkManagerHolder defaultInstance = new WorkManagerHolder();
    public static final WorkManagerHolder delegatedInstance = new WorkManagerHolder();

    public static void initialize(Context context, JsonCodec jsonCodec) {
    }
}
