/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
