package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class xk2 {
    public Object f;
    public Object g;
    public Object h;
}
