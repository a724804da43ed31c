package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SpringConfig {
    public double finalPosition;
    public double valueThreshold;
    public double velocityThreshold;

    public MotionState updateValues(double d, double d2, long j) {
        return null;
    }
}
