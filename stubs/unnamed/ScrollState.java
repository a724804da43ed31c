package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
