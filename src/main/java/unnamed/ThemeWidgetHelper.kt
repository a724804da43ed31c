/*
 * Keeps themed launcher widgets in step with a remote catalog, asks the launcher to pin a widget,
 * and serves widget previews. A catalog refresh streams the response to a temporary file and
 * decodes each theme on its own. Each theme is stripped of unsupported widgets and stored as its
 * own JSON file, then an index of summaries is written and theme files from earlier downloads are
 * deleted. A pin request records the pending pin both in preferences and in the extras of a
 * broadcast PendingIntent. Preview requests are answered from a memory cache, and concurrent
 * misses for the same key share one render on a two-thread pool.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import android.util.Log
import com.game.studio.launcherwidgets.widget.Widget2x2FixedProvider
import com.game.studio.launcherwidgets.widget.Widget2x2Provider
import com.game.studio.launcherwidgets.widget.WidgetPinReceiver
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.math.BigDecimal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

object ThemeWidgetHelper {
    /**
     * Used by postResult so theme callbacks run on the main thread, whatever thread produced the
     * result.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val catalogLock = Mutex()

    /** Store screens watching the themes, with the listener each registered. */
    @JvmField
    val observers = HashMap<Any, Any>()

    /**
     * Set only at the end of a successful refreshCatalog; volatile so readers on other threads see
     * the new catalog.
     */
    @Volatile
    var catalog: ThemeCatalog? = null

    /**
     * Volatile because getHttpCache reads it before taking the lock (double-checked creation).
     */
    @Volatile
    var httpCache: HttpCache? = null

    /**
     * Unknown keys are ignored, so catalog entries carrying extra fields still decode instead of
     * being skipped as failures.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Built on first use by refreshCatalog.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * Two threads, so at most two preview renders run at the same time; further tasks queue.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(2)

    /**
     * The budget is one eighth of the maximum heap, clamped to 8 MiB to 48 MiB: a 256 MiB heap
     * gives 32 MiB, while a 512 MiB heap would give 64 MiB and is cut to 48 MiB.
     */
    val memoryCache = PreviewMemoryCache(
        (Runtime.getRuntime().maxMemory() / 8L).coerceIn(8_388_608L, 50_331_648L).toInt(),
        3.toByte())

    /**
     * Preview key to the callbacks waiting for that render; always accessed inside
     * synchronized(inFlight) in loadPreview.
     */
    val inFlight = HashMap<String, MutableList<BitmapCallback>>()

    val widgetCache = HashMap<String, CachedBitmap>()

    /** Keeps only the widgets that can be shown; null when none are left. */
    fun filterAvailable(theme: Theme): Theme? {
        // A widget is kept when it is not disabled and its handler reports support, or, when it
        // has no handler, when its kind is registered in WidgetRegistry.handlers.
        val keptPaged = theme.placements.filter { widget ->
            !widget.spec.disabled &&
                    (widget.spec.handler?.isSupported() ?: WidgetRegistry.handlers.containsKey(widget.spec.kind))
        }
        val keptScalar = theme.widgets.filter { widget ->
            !widget.disabled &&
                    (widget.handler?.isSupported() ?: WidgetRegistry.handlers.containsKey(widget.kind))
        }
        // A theme survives if either list keeps at least one widget.
        if (keptPaged.isEmpty() && keptScalar.isEmpty()) return null
        return theme.copy(placements = keptPaged, widgets = keptScalar)
    }

    /** Copies the next JSON value from the reader to the writer unchanged. */
    fun copyJsonValue(reader: JsonReader, writer: JsonWriter) {
        // Walks the value recursively, so nested objects and arrays are copied in the order they
        // are read.
        when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                writer.beginObject()
                while (reader.hasNext()) {
                    writer.name(reader.nextName())
                    copyJsonValue(reader, writer)
                }
                reader.endObject()
                writer.endObject()
            }
            JsonToken.BEGIN_ARRAY -> {
                reader.beginArray()
                writer.beginArray()
                while (reader.hasNext()) {
                    copyJsonValue(reader, writer)
                }
                reader.endArray()
                writer.endArray()
            }
            JsonToken.STRING -> writer.value(reader.nextString())
            // Numbers are read as text and written as BigDecimal, so 12345678901234567890 keeps
            // every digit instead of being rounded through a double.
            JsonToken.NUMBER -> writer.value(BigDecimal(reader.nextString()))
            JsonToken.BOOLEAN -> writer.value(reader.nextBoolean())
            JsonToken.NULL -> {
                reader.nextNull()
                writer.nullValue()
            }
            else -> reader.skipValue()
        }
    }

    @JvmStatic
    fun isPinSupported(activity: zg): Boolean {
        // The pin API exists from API 26; a null manager or an exception counts as unsupported.
        if (Build.VERSION.SDK_INT >= 26) {
            return runCatching {
                AppWidgetManager.getInstance(activity)?.isRequestPinAppWidgetSupported == true
            }.getOrDefault(false)
        }
        return false
    }

    /** Returns 0 when the pin request was sent, 1 when pinning is unsupported and 2 when the request failed. */
    @JvmStatic
    fun requestPin(activity: zg, spec: WidgetSpec): Int {
        if (isPinSupported(activity)) {
            val applicationContext = activity.applicationContext
            WidgetSetup.init(applicationContext)
            val manager = AppWidgetManager.getInstance(activity)
            if (manager != null) {
                val width = spec.width
                val height = spec.height
                val resizable = spec.resizable
                // Prefer the provider that fits the widget, then the one closest in size.
                val best = (if (resizable) WidgetProviders.resizable else WidgetProviders.fixed).entries
                    .minByOrNull { entry ->
                        val size = entry.value
                        // Providers large enough for the widget get no penalty, so any fitting
                        // size beats any that is too small. For a 3x2 widget, a 5x5 provider
                        // scores 3+2=5 while a 2x2 provider scores 0+1+100=101.
                        val penalty = if (size.first >= width && size.second >= height) 0 else 100
                        abs(size.second - height) + (abs(size.first - width) + penalty)
                    }
                // Used when the chosen provider map is empty.
                val providerClass: Class<*> = best?.key
                    ?: if (resizable) Widget2x2Provider::class.java else Widget2x2FixedProvider::class.java
                val component = ComponentName(activity, providerClass)
                // Snapshot of this provider's widget ids before the request, stored with the
                // pending pin; an error yields an empty set.
                val knownIds = runCatching {
                    manager.getAppWidgetIds(component).toSet()
                }.getOrDefault(emptySet())
                val store = WidgetSpecStore.get(applicationContext)
                val specs = listOf(spec)
                // The spec is put into the store's map and state flow under its id, replacing any
                // earlier entry with that id.
                if (specs.isNotEmpty()) {
                    for (item in specs) {
                        store.specs[item.id] = item
                    }
                    store.state.update { it.withSpecs(specs) }
                }
                val widgetId = spec.id
                val version = spec.version
                val providerName = providerClass.name
                val fitName = AppPrefs.of(applicationContext).getString("widget_fit_default", null)
                // A missing or unrecognized stored name falls back to FIXED.
                val storedFit = if (fitName != null) WidgetFit.entries.firstOrNull { it.name == fitName } else null
                val fit = storedFit ?: WidgetFit.FIXED
                val pending = PendingPin(widgetId, version, providerName, knownIds, fit)
                // The same fields that go into the intent extras, plus the time of the request.
                AppPrefs.of(applicationContext).edit()
                    .putString("pending_pin_widget", widgetId)
                    .putInt("pending_pin_version", version)
                    .putString("pending_pin_provider", providerName)
                    .putStringSet("pending_pin_known_ids", knownIds.map { it.toString() }.toSet())
                    .putString("pending_pin_fit", fit.name)
                    .putLong("pending_pin_at", System.currentTimeMillis())
                    .apply()
                // Saving runs asynchronously; the pin request does not wait for it.
                scope.launch {
                    store.save(spec)
                }
                // A false return or an exception both count as a failed request.
                val requested = runCatching {
                    manager.requestPinAppWidget(component, null, createPinIntent(activity, pending))
                }.getOrDefault(false)
                // Clears every pending_pin key written above, so no pending state remains for a
                // request that was never sent.
                if (!requested) {
                    AppPrefs.of(applicationContext).edit()
                        .remove("pending_pin_widget")
                        .remove("pending_pin_version")
                        .remove("pending_pin_provider")
                        .remove("pending_pin_known_ids")
                        .remove("pending_pin_fit")
                        .remove("pending_pin_at")
                        .apply()
                    return 2
                }
                return 0
            }
        }
        // Reached when pinning is unsupported or the manager is null.
        return 1
    }

    fun createPinIntent(activity: zg, pending: PendingPin): PendingIntent {
        val intent = Intent(activity, WidgetPinReceiver::class.java)
            .setAction("com.game.studio.launcherwidgets.WIDGET_PINNED")
        val widgetId = pending.widgetId
        val extras = intent.putExtra("pin_widget", widgetId)
            .putExtra("pin_version", pending.version)
            .putExtra("pin_provider", pending.providerName)
            .putExtra("pin_known_ids", pending.knownIds.toIntArray())
            .putExtra("pin_fit", pending.fit.name)
        // From API 31 a mutability flag is required; mutable lets the launcher add the new
        // widget's id to the broadcast when the pin completes.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code comes from the widget id, so repeating a request for the same id
        // replaces the earlier intent's extras through FLAG_UPDATE_CURRENT.
        return PendingIntent.getBroadcast(activity, widgetId.hashCode(), extras, flags)
    }

    fun postResult(z: ThemeCallback, o: Any?) {
        mainHandler.post { z.onResult(o) }
    }

    @JvmStatic
    fun loadPreview(
        context: Context,
        spec: WidgetSpec,
        width: Int,
        height: Int,
        mode: ColorMode?,
        callback: BitmapCallback
    ) {
        val applicationContext = context.applicationContext
        // Sizes are clamped to at least 1, so a zero or negative size still yields a valid key and
        // render.
        val safeWidth = width.coerceAtLeast(1)
        val safeHeight = height.coerceAtLeast(1)
        val resolvedMode = mode ?: currentColorMode(applicationContext)
        val id = spec.id
        val version = spec.version
        val revision = ThemeSettings.revision()
        // Including the minute makes keys expire: a request at 119999 ms is minute 1, while one at
        // 120000 ms is minute 2 and misses the cache.
        val minute = System.currentTimeMillis() / 60000L
        val key = "$id|$version|${safeWidth}x$safeHeight|$resolvedMode|$revision|$minute"
        val cached = memoryCache.get(key)
        // A cached bitmap is delivered at once. If it is not final and its generation is stale, a
        // new render is still started, so the callback can be called twice.
        if (cached != null) {
            callback.onBitmapReady(cached.bitmap, cached.isFinal)
            if (cached.isFinal || cached.generation == PreviewInvalidation.generation.get()) {
                return
            }
        }
        // Only the first caller for a key creates the entry and starts a task; later callers join
        // the waiting list and return.
        synchronized(inFlight) {
            val waiting = inFlight[key]
            if (waiting != null) {
                waiting.add(callback)
                return
            }
            inFlight[key] = mutableListOf(callback)
        }
        executor.execute(PreviewRenderTask(key, applicationContext, spec, safeWidth, safeHeight, resolvedMode))
    }

    fun themeFile(context: Context, id: String): File {
        val dir = File(context.filesDir, "widget-themes")
        dir.mkdirs()
        // Characters outside letters, digits, underscore, dot and dash become underscores, so "my
        // theme/1" maps to my_theme_1.json.
        val fileName = Regex("[^A-Za-z0-9_.-]").replace(id, "_") + ".json"
        return File(dir, fileName)
    }

    fun writeAtomically(file: File, text: String) {
        // The temporary file is created in the target's directory, so the rename stays within one
        // directory. A failed rename deletes it and throws IllegalStateException.
        val tempFile = File.createTempFile(file.name, ".tmp", file.parentFile)
        tempFile.writeText(text)
        if (tempFile.renameTo(file)) {
            return
        }
        tempFile.delete()
        error("Could not store ${file.name}")
    }

    fun getHttpCache(context: Context): HttpCache {
        val existing = httpCache
        if (existing == null) {
            // Rechecked under the lock so two threads that both saw null create only one cache.
            synchronized(this) {
                var created = httpCache
                if (created == null) {
                    created = HttpCache(af6.m(File(context.applicationContext.cacheDir, "http")))
                    httpCache = created
                }
                return created
            }
        }
        return existing
    }

    /**
     * Returns null when no download is needed. With no current catalog it always downloads and
     * takes the version from the response body.
     */
    suspend fun refreshCatalog(context: Context, current: ThemeCatalog?, force: Boolean): ThemeCatalog? {
        val cache = getHttpCache(context)
        var catalogVersion = 0
        if (current != null) {
            val key = cache.requestKey(current.catalogVersion)
            when (val check = withContext(Dispatchers.IO) { cache.checkVersion(key) }) {
                is VersionUnavailable -> {
                    // The version cannot be checked: without force nothing happens; with force it
                    // downloads, starting from version 0 unless the body supplies one.
                    if (!force) return null
                    catalogVersion = 0
                }
                is VersionFound -> {
                    catalogVersion = check.version
                    // An unchanged version skips the download unless force is set.
                    if (!force && catalogVersion == current.catalogVersion) return null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val filesDir = context.filesDir
        val dir = File(filesDir, "widget-themes")
        dir.mkdirs()
        // Lacks the .json suffix, so the pruning loop never matches it; it is deleted on both
        // success and failure.
        val download = File(dir, ".download")
        val request = Request.Builder()
            .url(com.talvelor.utils.ServerConfig.url("https://api.widget-catalog.example/functions/v1/launcher-widgets-api/api/launcher-widgets/themes"))
            .get()
            .header("Accept", "application/json")
            .build()
        val summaries = ArrayList<Theme>()
        val keptFiles = HashSet<String>()
        try {
            // A non-2xx status throws IOException. The body is streamed to disk rather than held
            // in memory as one string.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("GET /themes: HTTP ${response.code}")
                }
                response.body!!.byteStream().use { input ->
                    FileOutputStream(download).use { output ->
                        input.copyTo(output, 8192)
                    }
                }
            }
            // Reads only catalogVersion and themes from the top-level object; other fields are
            // skipped.
            JsonReader(InputStreamReader(FileInputStream(download), Charsets.UTF_8)).use { reader ->
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "catalogVersion" -> catalogVersion = reader.nextInt()
                        "themes" -> {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Each theme is copied out on its own so one bad entry does not fail the catalog.
                                val buffer = StringWriter()
                                JsonWriter(buffer).use { writer ->
                                    writer.isLenient = true
                                    copyJsonValue(reader, writer)
                                }
                                val raw = buffer.toString()
                                val decoded = runCatching {
                                    // Decode errors are logged and skipped, while themes whose
                                    // widgets were all filtered out are skipped without a log.
                                    filterAvailable(json.decodeFromString(Theme.serializer(), raw))
                                }
                                val failure = decoded.exceptionOrNull()
                                if (failure != null) {
                                    Log.w("ThemesKit", "Skipping a theme that does not decode", failure)
                                }
                                val theme = decoded.getOrNull() ?: continue
                                // Each theme file is written before the next entry is parsed. The
                                // name below repeats themeFile's sanitizing so the pruning step
                                // recognizes it.
                                writeAtomically(themeFile(context, theme.id), json.encodeToString(Theme.serializer(), theme))
                                val fileName = Regex("[^A-Za-z0-9_.-]").replace(theme.id, "_") + ".json"
                                keptFiles.add(fileName)
                                // The index keeps only a summary of each theme.
                                summaries.add(theme.copy(widgets = emptyList(), widgetCount = theme.allWidgets().size))
                            }
                            reader.endArray()
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        } catch (e: Throwable) {
            download.delete()
            throw e
        }
        download.delete()
        val fresh = ThemeCatalog(
            catalogVersion,
            System.currentTimeMillis(),
            summaries.sortedWith(compareBy({ it.sortOrder }, { it.name }, { it.id })))
        // The index is written only after every theme file from this download.
        writeAtomically(File(dir, "index.json"), json.encodeToString(ThemeCatalog.serializer(), fresh))
        // Deletes .json files that this download did not write, except index.json, so themes
        // dropped from the catalog disappear; .tmp files are left alone.
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name != "index.json") {
                    val name = file.name
                    if (name.endsWith(".json") && !keptFiles.contains(file.name)) {
                        file.delete()
                    }
                }
            }
        }
        // Published last, so catalog only ever holds a catalog whose files are all on disk.
        catalog = fresh
        return fresh
    }
}
