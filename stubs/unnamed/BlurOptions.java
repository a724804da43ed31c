package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BlurOptions {
    public Object color;
    public Object height;
    public Object radius;
    public Object sampling;
    public Object tintColor;
    public Object width;
}
