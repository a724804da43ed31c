package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdLoader {
    public AdLoadConfig configProvider;
    public Executor executor;
    public boolean loading;
    public Object source;

    public void load() {
    }

    public boolean tryStart() {
        return false;
    }
}
