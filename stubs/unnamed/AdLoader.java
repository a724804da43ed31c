/* Stand-in for a library internal that AdLoaderBuilder, AdLoaderClient, DispatchTask2, ModeSwitchFunction name; only the members they use. */
package unnamed;

import java.util.concurrent.Executor;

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
