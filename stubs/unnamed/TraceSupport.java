/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import java.lang.reflect.Method;

public class TraceSupport {
    public static Method traceMethod;
}
