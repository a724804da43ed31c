package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class a93 extends ke2 {
    public a93 J;
}
