/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class ComposeContext {
    public Object cachedValue() {
        return null;
    }

    public boolean changed(ScreenDensity screenDensity) {
        return false;
    }

    public boolean changedInstance(Object obj) {
        return false;
    }

    public void endGroup(boolean z) {
    }

    public Object readLocal(Object obj) {
        return null;
    }

    public void startGroup(int i) {
    }

    public void storeCachedValue(Object obj) {
    }
}
