/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

import android.content.Context;

public class StartRequestTask {
    public StartRequestTask(Context context, String str, String str2, Object obj) {
    }

    public Object execute() {
        return null;
    }
}
