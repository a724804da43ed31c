package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScrollState {
    public Object duration;
    public Object firstTime;
    public Object lastTime;
    public Object multiplier;
    public Object scale;
    public Object startTime;

    public float interpolate(long j) {
        return 0.0f;
    }
}
