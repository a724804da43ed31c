package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Loads the widget store's theme catalogue in the store's coroutine scope: the stored index
 * (widget-themes/index.json) first, then a refresh from the catalogue API (always when forced).
 * The newest catalogue, or null when there is none, goes to the listener on the main thread.
 */
public final class StoreListLoader implements BinaryFunction {
    public final Context context;
    public final boolean force;
    public final ResultCallback listener;
    public final Object continuation;

    public StoreListLoader(Context context, boolean force, ResultCallback listener, Object continuation) {
        this.context = context;
        this.force = force;
        this.listener = listener;
        this.continuation = continuation;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        ThemeCatalog catalog = ThemeWidgetHelper.INSTANCE.getCatalog();
        try {
            if (catalog == null) {
                File index = new File(new File(this.context.getFilesDir(), "widget-themes"), "index.json");
                if (index.exists()) {
                    String text = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
                    catalog = ThemeWidgetHelper.INSTANCE.getJson().decodeFromString(ThemeCatalog.Companion.serializer(), text);
                }
            }
            final ThemeCatalog current = catalog;
            ThemeCatalog fresh = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> ThemeWidgetHelper.INSTANCE.refreshCatalog(this.context, current, this.force || current == null, c));
            if (fresh != null) {
                catalog = fresh;
                ThemeChangeBus.publish();
            }
        } catch (Exception e) {
            // The stored catalogue, if any, stays in use.
        }
        if (catalog != null) {
            ThemeWidgetHelper.INSTANCE.setCatalog(catalog);
        }
        final ThemeCatalog result = catalog;
        MainHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                StoreListLoader.this.listener.onResult(result);
            }
        });
        return Unit.INSTANCE;
    }
}
