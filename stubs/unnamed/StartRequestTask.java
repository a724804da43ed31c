package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class StartRequestTask {
    public StartRequestTask() {
    }

    public StartRequestTask(Context context, String str, String str2, Object obj) {
    }

    public Object execute() {
        return null;
    }
}
