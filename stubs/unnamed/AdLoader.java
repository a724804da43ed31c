package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdLoader {
    public Object configProvider;
    public Object executor;
    public Object loading;
    public Object source;

    public void load() {
    }

    public boolean tryStart() {
        return false;
    }
}
