package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class f99 {
    public Object K;
    public Object o;
}
