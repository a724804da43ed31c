/*
 * One class backs several stores, picked by the kind byte set in the constructor. Kind 1 reads a
 * JSON catalog from app files. The default Context kind reads widget customizations from the
 * "widget_customizations" preferences. Kinds built from a Class hand out a lazily created
 * java.util.logging Logger. The single volatile cache field holds that kind's loaded value: a
 * Catalog, a customization Map or a Logger. After the first load, later calls return the cached
 * value without reading storage again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;
import kotlin.Unit;

public final class LocalStore {
    public static volatile LocalStore instance;
    public static final LocalStoreCompanion companion = new LocalStoreCompanion();
    /**
     * Shared across kinds and typed by kind; null means nothing is loaded yet. Being volatile lets
     * the logger path check it outside the lock.
     */
    public volatile Object cache;
    public final byte kind;
    /**
     * Application Context for kind 1, SharedPreferences for the default Context kind, a lock
     * object for the Class kinds, and the name string for kind 2.
     */
    public final Object context;
    public final Object lazyDelegate;

    public LocalStore(Context context, byte b0) {
        this.kind = b0;
        switch (b0) {
            case 1:
                // Throws NullPointerException on a null context before any field is set.
                context.getClass();
                // Keeping the application context rather than the caller's avoids holding an
                // Activity for the store's lifetime.
                this.context = context.getApplicationContext();
                this.lazyDelegate = LazyFactory.create(new JsonConfigAction((byte) 22));
                return;
            default:
                this.context = context.getApplicationContext().getSharedPreferences("widget_customizations", 0);
                this.lazyDelegate = LazyFactory.create(new PrefsInitializer((byte) 1));
                StoreInit.mark(0);
        }
    }

    /**
     * Returns the cached catalog first. Otherwise it checks that catalog.json exists and that
     * catalog-schema.txt holds exactly 5, decodes the JSON, and caches the result.
     */
    public Catalog loadCatalog() {
        Catalog cached = (Catalog) this.cache;
        if (cached != null) {
            return cached;
        }
        Object object;
        try {
            // With no catalog file the store starts empty without logging.
            if (!catalogFile().exists()) {
                Catalog.Companion.getClass();
                object = Catalog.EMPTY;
            } else {
                Object version;
                try {
                    // If the schema file is missing, unreadable or not an integer, the inner catch
                    // turns that into a FailureResult. The next line then maps it to null, so it
                    // is handled as an old schema, not as an unreadable catalog.
                    version = Integer.parseInt(StringsUtil.trim(FileUtil.readText(new File(((Context) this.context).getFilesDir(), "catalog-schema.txt")))
                            .toString());
                } catch (Throwable e) {
                    version = new FailureResult(e);
                }
                Integer schema = (Integer) (version instanceof FailureResult ? null : version);
                // A schema of 4 or 6 alike discards the cached file and returns EMPTY, so it is
                // fetched again.
                if (schema == null || schema.intValue() != 5) {
                    Log.i("CatalogStore", "Cached catalog predates model v5; refetching");
                    Catalog.Companion.getClass();
                    object = Catalog.EMPTY;
                } else {
                    JsonCodec codec = (JsonCodec) this.lazyDelegate;
                    String text = FileUtil.readText(catalogFile());
                    object = (Catalog) codec.decode((Serializer) Catalog.Companion.serializer(), text);
                }
            }
        } catch (Throwable e) {
            object = new FailureResult(e);
        }
        // Any failure thrown while reading or decoding ends here: it is logged and replaced by
        // EMPTY.
        Throwable throwable = Results.exceptionOrNull(object);
        if (throwable != null) {
            Log.w("CatalogStore", "Cached catalog unreadable, starting empty", throwable);
            Catalog.Companion.getClass();
            object = Catalog.EMPTY;
        }
        Catalog catalog = (Catalog) object;
        // EMPTY is cached too, so a failed load is not retried on later calls.
        this.cache = catalog;
        return catalog;
    }

    public File catalogFile() {
        return new File(((Context) this.context).getFilesDir(), "catalog.json");
    }

    /**
     * Loads the whole customization map once from the "document" preference string, then answers
     * each lookup from the cached map; an unknown widgetId returns null.
     */
    public Customization getCustomization(String widgetId) {
        // A null widgetId throws NullPointerException here, before any loading.
        widgetId.getClass();
        Object empty = EmptyMapHolder.INSTANCE;
        Map customizations = (Map) this.cache;
        if (customizations == null) {
            Object result;
            try {
                String string = ((SharedPreferences) this.context).getString("document", null);
                if (string != null) {
                    CustomizationDocument document = (CustomizationDocument) ((JsonCodec) this.lazyDelegate).decode((Serializer) CustomizationDocument.Companion.serializer(), string);
                    // Only schema version 2 documents are used; any other version drops all saved
                    // customizations and falls back to the empty map.
                    if (document.schemaVersion == 2) {
                        result = document.customizations;
                    } else {
                        Log.i("CustomizationStore", "Customizations predate schema v2; dropping");
                        result = empty;
                    }
                } else {
                    result = empty;
                }
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            // A decode or read failure is logged and the empty map is kept, so a corrupt document
            // behaves like no document.
            Throwable e = Results.exceptionOrNull(result);
            if (e == null) {
                empty = result;
            } else {
                Log.w("CustomizationStore", "Customizations unreadable, starting empty", e);
            }
            customizations = (Map) empty;
            this.cache = customizations;
        }
        return (Customization) customizations.get(widgetId);
    }

    /**
     * Both branches use double-checked locking. The unlocked read skips the lock once the logger
     * exists, and the re-read inside the lock stops two threads from each creating one. This
     * depends on context being the lock object set by the Class constructor.
     */
    public Logger getLogger() {
        switch (kind) {
            case 3: {
                Logger logger = (Logger) this.cache;
                if (logger == null) {
                    synchronized ((ListSupplier) context) {
                        logger = (Logger) this.cache;
                        if (logger == null) {
                            logger = Logger.getLogger((String) lazyDelegate);
                            this.cache = logger;
                        }
                    }
                }
                return logger;
            }
            default: {
                Logger logger = (Logger) this.cache;
                if (logger == null) {
                    synchronized ((ListSupplier) context) {
                        logger = (Logger) this.cache;
                        if (logger == null) {
                            logger = Logger.getLogger((String) lazyDelegate);
                            this.cache = logger;
                        }
                    }
                }
                return logger;
            }
        }
    }

    /**
     * Runs the save on the IO context. In the coroutine convention it returns the suspend marker
     * when the work has not finished yet, and Unit when it completed at once.
     */
    public Object saveCatalog(Catalog catalog, SuspendCallback callback) {
        TaskDispatcher dispatcher = DispatcherRegistry.primary;
        Object result = LayoutRoot.withContext(BackgroundContext.IO, new SaveCatalogBlock(this, catalog, null, (byte) 1), callback);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a logger store: the fresh object in context is the lock for getLogger, and the class
     * name is the logger name.
     */
    public LocalStore(Class type, byte b0) {
        this.kind = b0;
        switch (b0) {
            case 4:
                this.context = new ListSupplier();
                this.lazyDelegate = type.getName();
                return;
            default:
                this.context = new ListSupplier();
                this.lazyDelegate = type.getName();
        }
    }

    /**
     * Only the name is kept; config, factory and scope are taken but not stored.
     */
    public LocalStore(String name, StoreConfig config, StoreFactory factory, StoreScope scope) {
        this.kind = 2;
        this.context = name;
        this.lazyDelegate = new Object();
    }
}
