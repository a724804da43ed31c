/*
 * Builds o18 service objects for an mz7 item, choosing a byte variant from the ordinal of the b5
 * value looked up for the item's o field. The constructor stores the shared collaborators and
 * creates one ClientApi, which every service built here receives. Each createAdService call also
 * builds a fresh p18 through createTimeoutConfig from two Long settings, the plugin store and the
 * clock. An unknown or unsupported format gives null, not an exception.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

public final class AdServiceFactory {
    public final Context context;
    public final m18 signalSource;
    public final qy7 serviceFactory;
    public final pz7 executor;
    public final ClientApi clientApi;
    public final ScheduledExecutorService scheduler;
    public final ps0 pluginStore;
    public final ug5 config;
    public final wf6 clock;

    public AdServiceFactory(Context context, ug5 config, ScheduledExecutorService scheduler, pz7 executor, qy7 serviceFactory, ps0 pluginStore, m18 signalSource, wf6 clock) {
        this.context = context;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = executor;
        // A single ClientApi instance is created here and shared by every o18 this factory
        // returns.
        this.clientApi = new ClientApi();
        this.pluginStore = pluginStore;
        this.serviceFactory = serviceFactory;
        this.signalSource = signalSource;
        this.clock = clock;
    }

    /**
     * Returns null when b5.a finds nothing for item.o and also when the ordinal is not 1, 2 or 5,
     * so callers must check for null. Ordinals 1 and 2 pass the same number as the trailing byte,
     * while ordinal 5 passes 0; for example, ordinal 5 builds o18 with (byte) 0.
     */
    public final o18 createAdService(mz7 item, fw6 callback) {
        b5 adFormat = b5.a(item.o);
        if (adFormat == null) {
            return null;
        }
        switch (adFormat.ordinal()) {
            case 1:
                return new o18(
                        this.clientApi, this.context, this.config.p,
                        this.serviceFactory, item, callback, this.scheduler, this.executor,
                        createTimeoutConfig(), this.pluginStore, (byte) 1
                );
            case 2:
                return new o18(
                        this.clientApi, this.context, this.config.p,
                        this.serviceFactory, item, callback, this.scheduler, this.executor,
                        createTimeoutConfig(), this.pluginStore, (byte) 2
                );
            case 5:
                return new o18(
                    this.clientApi, this.context, this.config.p,
                    this.serviceFactory, item, callback, this.scheduler, this.executor,
                    createTimeoutConfig(), this.pluginStore, (byte) 0
                );
            default:
                return null;
        }
    }

    /**
     * Looks the two Long values up on every call instead of keeping them in a field, so each
     * service gets its own p18 instance.
     */
    public final p18 createTimeoutConfig() {
        return new p18(
            ((Long) pf6.e.c.a(bn6.J)).longValue(),
            ((Long) pf6.e.c.a(bn6.K)).longValue(),
            this.pluginStore, this.clock
        );
    }
}
