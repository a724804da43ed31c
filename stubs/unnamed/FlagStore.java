package unnamed;

/**
 * Stand-in for the Mobile Ads SDK's flag store: with no remote values loaded, a flag reads as its
 * default.
 */
public class FlagStore {
    public Object get(Object key) {
        if (key instanceof FeatureFlag) {
            return ((FeatureFlag) key).get();
        }
        return null;
    }

    public Object read(Object key) {
        return get(key);
    }
}
