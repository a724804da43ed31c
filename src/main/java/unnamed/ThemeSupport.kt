package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.LruCache
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The activity type the store screens hand to ThemeWidgetHelper. */
typealias zg = BaseActivity

/** Light or dark drawing of a preview. */
enum class ColorMode { LIGHT, DARK }

/** The preview colour mode that follows the system's night mode. */
fun currentColorMode(context: Context): ColorMode =
    if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ColorMode.DARK else ColorMode.LIGHT

/** Receives a result on the main thread. */
fun interface ThemeCallback {
    fun onResult(result: Any?)
}

/** What the renderer knows about a widget kind. */
class WidgetHandler(val kind: String, private val minSdk: Int) {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= minSdk
}

/** The widget kinds the renderer can draw. */
object WidgetRegistry {
    val handlers: Map<String, WidgetHandler> = listOf(
        "clock" to 1, "clock_seconds" to 1, "date" to 1, "text" to 1, "profile" to 1, "social" to 1,
        "weather" to 1, "music_control" to 1, "stopwatch" to 24, "timer" to 24, "photo" to 1,
        "app_group" to 1, "contact_group" to 1, "group" to 1, "app" to 1, "contact" to 1, "steps" to 29, "compass" to 1,
        "battery" to 1, "calendar" to 1,
    ).associate { (kind, minSdk) -> kind to WidgetHandler(kind, minSdk) }
}

/** The widget providers' sizes in cells, as (columns, rows). */
object WidgetProviders {
    val resizable: Map<Class<*>, Pair<Int, Int>> get() = sizes(WidgetProviderRegistry.resizableProviders)
    val fixed: Map<Class<*>, Pair<Int, Int>> get() = sizes(WidgetProviderRegistry.fixedProviders)

    private fun sizes(map: Map<*, *>): Map<Class<*>, Pair<Int, Int>> =
        map.entries.associate { (key, value) -> (key as Class<*>) to (value as SizeState).let { it.width to it.height } }
}

/** Readies the widgets' runtime (their stopwatch and timer state) before a pin. */
object WidgetSetup {
    fun init(context: Context) {
        StopwatchStore.prefs(context)
        TimerStore.prefs(context)
    }
}

/** The pin stored before asking the launcher, read back by the pin receiver and the configure screen. */
data class PendingPin(
    val widgetId: String,
    val version: Int,
    val providerName: String,
    val knownIds: Set<Int>,
    val fit: WidgetFit,
)

/**
 * The widget catalogue as the theme store changes it: pinned specs are merged into the catalogue
 * (so WidgetUpdater finds them) and saved to catalog.json.
 */
class WidgetSpecStore private constructor(private val graph: AppGraph) {
    val specs = HashMap<String, WidgetSpec>()
    val state = MutableStateFlow(graph.catalog())

    suspend fun save(spec: WidgetSpec) {
        specs[spec.id] = spec
        val catalog = state.value.withSpecs(listOf(spec))
        state.value = catalog
        withContext(Dispatchers.IO) {
            SaveCatalogBlock(graph.catalogStore, catalog, null, 1.toByte()).apply(null, null)
        }
    }

    companion object {
        @Volatile
        private var instance: WidgetSpecStore? = null

        fun get(context: Context): WidgetSpecStore = instance ?: synchronized(this) {
            instance ?: WidgetSpecStore(AppGraph.Companion.forContext(context)).also { instance = it }
        }
    }
}

/** The catalogue with the specs' widgets added or replaced. */
fun Catalog.withSpecs(specs: List<WidgetSpec>): Catalog = mergeWidgets(specs.map { it.toDefinition() })

/** A rendered preview: the bitmap, whether it is final, and the invalidation generation it was drawn in. */
class CachedBitmap(val bitmap: Bitmap, val isFinal: Boolean, val generation: Int)

/** Previews in memory, bounded by their bytes. */
class PreviewMemoryCache(maxBytes: Int, val kind: Byte) : LruCache<String, CachedBitmap>(maxBytes) {
    override fun sizeOf(key: String, value: CachedBitmap): Int = value.bitmap.byteCount
}

/** Bumped when cached previews must be drawn again. */
object PreviewInvalidation {
    val generation = AtomicInteger(0)
}

/** Draws a preview off the main thread, caches it and hands it to everyone waiting for its key. */
class PreviewRenderTask(
    private val key: String,
    private val context: Context,
    private val spec: WidgetSpec,
    private val width: Int,
    private val height: Int,
    private val mode: ColorMode,
) : Runnable {
    override fun run() {
        val generation = PreviewInvalidation.generation.get()
        val bitmap = runCatching { render() }.getOrNull()
        val waiting = synchronized(ThemeWidgetHelper.inFlight) { ThemeWidgetHelper.inFlight.remove(key) } ?: return
        if (bitmap == null) return
        ThemeWidgetHelper.memoryCache.put(key, CachedBitmap(bitmap, true, generation))
        ThemeWidgetHelper.mainHandler.post {
            for (callback in waiting) callback.onBitmapReady(bitmap, true)
        }
    }

    private fun render(): Bitmap {
        val definition = spec.toDefinition()
        val catalog = AppGraph.Companion.forContext(context).catalog()
        val toggles = ToggleStore.load(context, null)
        val chrome = BitmapUtil.renderBitmap(context, definition, catalog, width, height, toggles, null, false,
            RenderTarget.CHROME, null, null, WidgetFit.FIXED, null, null, 0)
        val content = BitmapUtil.renderBitmap(context, definition, catalog, width, height, toggles, null, false,
            RenderTarget.CONTENT, null, null, WidgetFit.FIXED, null, chrome, 0)
        Canvas(chrome).drawBitmap(content, 0f, 0f, null)
        return chrome
    }
}

/** The answer of a catalogue version check. */
sealed class VersionCheck
class VersionFound(val version: Int) : VersionCheck()
object VersionUnavailable : VersionCheck()

/**
 * Asks the catalogue API for its current version (GET .../themes/version), through an OkHttp
 * disk cache in the given directory.
 */
class HttpCache(directory: File) {
    private val client = OkHttpClient.Builder().cache(Cache(directory, 2L * 1024 * 1024)).build()

    fun requestKey(version: Int): String = "$VERSION_URL?since=$version"

    fun checkVersion(key: String): VersionCheck = runCatching {
        client.newCall(Request.Builder().url(key).get().header("Accept", "application/json").build()).execute().use { response ->
            if (!response.isSuccessful) return@use VersionUnavailable
            val body = response.body?.string() ?: return@use VersionUnavailable
            val json = JSONObject(body)
            if (json.has("catalogVersion")) VersionFound(json.getInt("catalogVersion")) else VersionUnavailable
        }
    }.getOrDefault(VersionUnavailable)

    companion object {
        const val VERSION_URL = "https://api.widget-catalog.example/functions/v1/launcher-widgets-api/api/launcher-widgets/themes/version"
    }
}
