package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BlurOptions {
    public int color;
    public int height;
    public int radius;
    public int sampling;
    public int tintColor;
    public int width;
}
