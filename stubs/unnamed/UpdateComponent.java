/* Stand-in for Play Core's app-update component: provides the one AppUpdateManager. */
package unnamed;

import java.util.concurrent.Callable;

public class UpdateComponent {
    public final ContextModule module;
    public final LazyProvider managerProvider;

    public UpdateComponent(final ContextModule module) {
        this.module = module;
        this.managerProvider = new LazyProvider(new Callable<Object>() {
            @Override
            public Object call() {
                return new UpdateManager(module.context);
            }
        });
    }
}
