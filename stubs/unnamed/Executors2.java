/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.concurrent.Executor;

public class Executors2 {
    public static Executor backgroundExecutor;
}
