package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class gy1 {
    public Object a;
    public Object b;
    public Object c;
}
