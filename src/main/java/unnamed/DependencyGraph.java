/*
 * Collects the service config, context and settings, and wraps them in one ProviderHandle built
 * from an instance factory over this graph and a provider factory over the settings.
 */
package unnamed;

import android.content.Context;

public final class DependencyGraph {

    public final Context context;
    public final DependencyGraph self = this;
    public final ServiceContext config;
    public final AppSettings settings;
    public final ProviderHandle provider;

    public DependencyGraph(ServiceContext config, Context context, AppSettings settings) {
        this.config = config;
        this.context = context;
        this.settings = settings;
        // The three fields are assigned before this point, so the graph handed to
        // InstanceFactory.of already carries them; provider stays null until the last line.
        InstanceFactory self = InstanceFactory.of(this);
        InstanceFactory settingsFactory = InstanceFactory.of(settings);
        ProviderFactory mixinFactory = new ProviderFactory(settingsFactory, (byte) 0);

        provider = ProviderHandle.of(new ProviderImpl(self, mixinFactory, (byte) 21));
    }
}
