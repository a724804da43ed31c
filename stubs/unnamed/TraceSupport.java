package unnamed;

import java.lang.reflect.Method;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TraceSupport {
    public static Method traceMethod;
}
