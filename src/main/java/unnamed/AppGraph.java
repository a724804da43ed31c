package unnamed;

import android.content.Context;

/**
 * The launcher widgets' object graph for the app: the widget catalogue and the lookups of the
 * widget repository and dao, which all read that catalogue.
 */
public final class AppGraph {
    public static final AppGraph Companion = new AppGraph(null);
    public static final AppGraph instance = Companion;
    public static volatile AppGraph graph;

    public final Context context;
    public final LocalStore catalogStore;

    public AppGraph(Context context) {
        this.context = context;
        this.catalogStore = context == null ? null : new LocalStore(context, (byte) 1);
    }

    /** The app's graph, made once from the application context. */
    public AppGraph forContext(Context context) {
        AppGraph current = graph;
        if (current == null) {
            synchronized (AppGraph.class) {
                current = graph;
                if (current == null) {
                    current = new AppGraph(context.getApplicationContext());
                    graph = current;
                }
            }
        }
        return current;
    }

    public AppGraph component(Context context) {
        return forContext(context);
    }

    /** The catalogue stored on disk (empty until one is stored). */
    public Catalog catalog() {
        return this.catalogStore.loadCatalog();
    }

    public AppGraph repository() {
        return this;
    }

    public AppGraph widgetDao() {
        return this;
    }

    /** A bound widget's settings with its size in cells, or null when the key is not in the catalogue. */
    public WidgetConfig findBinding(String key) {
        WidgetDefinition definition = catalog().findWidget(key);
        if (definition == null) {
            return null;
        }
        WidgetConfig config = ConfigReader.resolve(definition, catalog().findType(definition.type), null);
        return new WidgetConfig(config.values, definition.columns, definition.rows);
    }

    public WidgetLayout findByKey(String key) {
        return catalog().findLayout(key);
    }
}
