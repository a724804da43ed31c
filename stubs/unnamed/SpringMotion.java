package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
