/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ActionDrawable {
    public AsyncUpdateMode asyncUpdates;
    public LayerGroup layerGroup;
    public float progress;
    public ActionDrawable progressAnimator;

    public float getProgressValue() {
        return 0.0f;
    }

    public void invalidateSelf() {
    }
}
