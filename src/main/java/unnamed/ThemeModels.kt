package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A widget of the theme store: key, kind, size in cells, version and its settings. Java reads the
 * fields directly, so they are fields.
 */
@Serializable
data class WidgetSpec(
    @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField val description: String? = null,
    @SerialName("kind") @JvmField val type: String = "",
    @JvmField val width: Int = 2,
    @JvmField val height: Int = 2,
    @JvmField val resizable: Boolean = true,
    @JvmField val disabled: Boolean = false,
    @JvmField val isPremium: Boolean = false,
    @JvmField val version: Int = 1,
    @JvmField val config: Map<String, JsonElement> = emptyMap(),
    @JvmField val layout: FitLayout? = null,
) {
    /** The kind the renderer draws: the type. */
    val kind: String get() = type

    @Transient
    @JvmField
    val premium: Boolean = isPremium

    /** The renderer's handler for this kind, when it has one. */
    val handler: WidgetHandler? get() = WidgetRegistry.handlers[kind]

    /** The spec as a catalogue widget, so pinned widgets are drawn by WidgetUpdater. */
    fun toDefinition(): WidgetDefinition {
        val values = LinkedHashMap<Any?, Any?>()
        for ((key, value) in config) {
            values[key] = JsonValue.of(if (value is JsonPrimitive) value.contentOrNull else value.toString())
        }
        val action = (config["action"] as? JsonPrimitive)?.contentOrNull
        val textColor = (config["textColor"] as? JsonPrimitive)?.contentOrNull
        return WidgetDefinition(id, type, name, version, width, height, layout, WidgetActions(action, textColor), WidgetConfig(values), null)
    }
}

/** A frame (x, y, width, height) in layout units; a layout's canvas is one at 0, 0. 0 means unset. */
@Serializable
class Dimensions(
    @JvmField val x: Float = 0f,
    @JvmField val y: Float = 0f,
    @JvmField val width: Float = 0f,
    @JvmField val height: Float = 0f,
)

/** An element's text size in layout units (0: as large as its frame allows) and weight ("bold"). */
@Serializable
class Font(
    @JvmField val size: Float = 0f,
    @JvmField val weight: String = "normal",
)

/**
 * An element of a widget's layout (the catalogue's LayoutElement), with the fields the renderer and
 * the profile editor use. Texts and image sources hold bindings such as {time} or {props.name}; key
 * is the action a tap on the element runs (edit_profile, open_app:<package>...).
 */
@Serializable
class WidgetNode(
    @JvmField val type: String = "",
    @SerialName("action") @JvmField val key: String? = null,
    @JvmField val text: String = "",
    @JvmField val source: String = "",
    @SerialName("sourceBinding") @JvmField val expression: String? = null,
    @SerialName("name") @JvmField val label: String = "",
    @SerialName("frame") @JvmField val size: Dimensions = Dimensions(),
    @JvmField val opacity: Int = 100,
    @JvmField val font: Font = Font(),
    @JvmField val color: String = "#FFFFFF",
    @JvmField val align: String = "center",
    @JvmField val verticalAlign: String = "middle",
    @JvmField val transform: String = "none",
    @JvmField val shape: String = "roundRect",
    @JvmField val fill: String = "#00000000",
    @JvmField val cornerRadius: Float = 0f,
    @JvmField val glyph: String = "",
    @JvmField val filled: Boolean = false,
    @JvmField val style: String = "bar",
    @JvmField val value: String = "0",
    @JvmField val trackColor: String = "#33FFFFFF",
    @JvmField val fillColor: String = "#FFFFFFFF",
    @JvmField val thickness: Float = 6f,
    @JvmField val children: List<WidgetNode> = emptyList(),
)

/**
 * A widget's layout (the catalogue's WidgetLayout): its design canvas and elements. A layout with
 * elements is drawn element by element, scaled from the canvas to the widget.
 */
@Serializable
class FitLayout(
    @JvmField val canvas: Dimensions = Dimensions(),
    @SerialName("elements") @JvmField val nodes: List<WidgetNode> = emptyList(),
) {
    fun isEnabled(): Boolean = nodes.isNotEmpty()

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(text: String): FitLayout = json.decodeFromString(serializer(), text)

        @JvmStatic
        fun toJson(layout: FitLayout): String = json.encodeToString(serializer(), layout)

        /** Whether any element down to depth 16 holds text. */
        @JvmStatic
        fun containsText(depth: Int, nodes: List<*>?): Boolean =
            depth < 16 && nodes != null && nodes.any { it is WidgetNode && (it.text.isNotEmpty() || containsText(depth + 1, it.children)) }
    }
}

/** A widget placed on a theme's grid. */
@Serializable
data class WidgetPlacement(
    @JvmField val spec: WidgetSpec,
    @JvmField val row: Int = 0,
    @JvmField val column: Int = 0,
    @JvmField val rowSpan: Int = 1,
    @JvmField val columnSpan: Int = 1,
    @JvmField val order: Int = 0,
)

/** A widget theme of the store: a grid of placed widgets plus loose widgets. */
@Serializable
data class Theme(
    @SerialName("themeId") @JvmField val id: String,
    @JvmField val name: String = "",
    @JvmField val category: String? = null,
    @JvmField val description: String? = null,
    @JvmField val rows: Int = 4,
    @JvmField val columns: Int = 4,
    @JvmField val backgroundColor: String? = null,
    @JvmField val wallpaperUrl: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @SerialName("items") @JvmField val placements: List<WidgetPlacement> = emptyList(),
    @JvmField val widgets: List<WidgetSpec> = emptyList(),
    @JvmField val widgetCount: Int = 0,
    @JvmField val isPremium: Boolean = false,
    @JvmField val isFeatured: Boolean = false,
    @JvmField val sortOrder: Int = 0,
    @JvmField val version: Int = 1,
    @JvmField val updatedAt: String? = null,
) {
    // The names the Java store screens read.
    @Transient @JvmField val title: String = name
    @Transient @JvmField val declaredWidgetCount: Int = widgetCount
    @Transient @JvmField val columnCount: Int = columns
    @Transient @JvmField val rowCount: Int = rows
    @Transient @JvmField val previewImageUrl: String? = thumbnailUrl
    @Transient @JvmField val premium: Boolean = isPremium

    /** Every widget of the theme, placed ones first, each key once. */
    fun allWidgets(): List<WidgetSpec> = (placements.map { it.spec } + widgets).distinctBy { it.id }

    /** The same list, under the name the Java screens call. */
    fun widgets(): List<WidgetSpec> = allWidgets()
}

/** The theme index stored as widget-themes/index.json. */
@Serializable
data class ThemeCatalog(
    @JvmField val catalogVersion: Int,
    @JvmField val syncedAt: Long,
    @JvmField val themes: List<Theme>,
)
