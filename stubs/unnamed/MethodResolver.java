package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MethodResolver {
    public String classToken;
    public CountDownLatch latch;
    public DexLoader loader;
    public Method method;
    public String methodToken;
    public Class<?> parameterTypes;
}
