/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class SpringMotion {
    public boolean endRequested;
    public long lastFrameTime;
    public float pendingFinalPosition;
    public SpringConfig spring;
    public float value;
    public float velocity;

    public void endAnimation(boolean z) {
    }

    public void setPropertyValue(Object obj) {
    }
}
