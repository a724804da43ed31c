/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class MethodResolver {
    public String classToken;
    public CountDownLatch latch;
    public DexLoader loader;
    public Method method;
    public String methodToken;
    public Class<?> parameterTypes;
}
