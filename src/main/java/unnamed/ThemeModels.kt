package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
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
        return WidgetDefinition(id, type, name, version, width, height, null, WidgetActions(action, textColor), WidgetConfig(values), null)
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
