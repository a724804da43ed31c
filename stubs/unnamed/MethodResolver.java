package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MethodResolver {
    public String classToken;
    public Object latch;
    public DexLoader loader;
    public Object method;
    public String methodToken;
    public Class<?> parameterTypes;
}
