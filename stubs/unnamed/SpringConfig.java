package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SpringConfig {
    public Object finalPosition;
    public Object valueThreshold;
    public boolean velocityThreshold;

    public MotionState updateValues(Object obj, Object obj2, long j) {
        return null;
    }
}
