package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class p6 {
    public Object F;
    public Object b;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean o;
    public boolean q;
}
