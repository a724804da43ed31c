/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class SpringConfig {
    public double finalPosition;
    public double valueThreshold;
    public double velocityThreshold;

    public MotionState updateValues(double d, double d2, long j) {
        return null;
    }
}
