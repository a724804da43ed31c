/* Stand-in for a library internal that ActionRunnable, BackgroundJob, BlurEngine, CommonUtils name; only the members they use. */
package unnamed;

public class BlurOptions {
    public int color;
    public int height;
    public int radius;
    public int sampling;
    public int tintColor;
    public int width;
}
