/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class MotionState {
    public float value;
    public float velocity;
}
