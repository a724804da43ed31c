package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
