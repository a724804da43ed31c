/*
 * Fills in three AdLoadTask hooks for app-open ads, each built from the same context,
 * ConverterFactory, ad unit id and config captured at construction. The fallback hook reports an
 * "app_open" fallback and returns a no-op loader. The remote hook goes through the helper's remote
 * loader, and the client hook asks a supplied AdClientApi to create the loader.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class AppOpenLoader extends AdLoadTask {
    public final Context context;
    public final ConverterFactory request;
    public final String adUnitId;
    public final AdLoadConfig adConfig;
    public final JsonCodec appOpenHelper;

    public AppOpenLoader(JsonCodec appOpenHelper,
                         Context context,
                         ConverterFactory request,
                         String adUnitId,
                         AdLoadConfig adConfig) {
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        // Only appOpenHelper is null-checked; the other arguments may be null and are passed on
        // unchanged.
        this.appOpenHelper = Objects.requireNonNull(appOpenHelper);
    }

    @Override
    public final Object createFallback() {
        JsonCodec.reportFallback(context, "app_open");
        return new NoopAdLoader();
    }

    @Override
    public final Object loadRemote() {
        // The cast fails with ClassCastException if remoteLoader holds another type.
        RemoteAdLoader remoteLoader = (RemoteAdLoader) appOpenHelper.remoteLoader;
        return remoteLoader.load(context, request, adUnitId, adConfig, 4);
    }

    @Override
    public final Object loadWithClient(AdClientApi client) {
        return client.createLoader(new ResultPayload(context), request, adUnitId, adConfig, 262180000);
    }
}
