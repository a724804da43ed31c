/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

public class ScrollState {
    public long duration;
    public long firstTime;
    public long lastTime;
    public float multiplier;
    public float scale;
    public long startTime;

    public float interpolate(long j) {
        return 0.0f;
    }
}
