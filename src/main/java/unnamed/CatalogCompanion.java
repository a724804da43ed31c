/*
 * Converts the widget catalogue between JSON text and a Catalog. serializer() wraps read and
 * write, turning JSONException into IllegalArgumentException in both directions. read walks the
 * widgets, types and presets arrays, builds each entry with readWidget, readConfig and
 * readOverrides, and fills missing optional keys with fixed defaults; write emits the same keys
 * back. Config values are held as their JSON text and written through FieldValue.getContent.
 * optString maps absent or JSON-null keys to null, so a null survives a write and read.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the widget catalogue JSON (catalog.json, schema 5): catalogVersion, widgets
 * (id, type, label, version, columns, rows, actions, config, fit: the layout), types (id,
 * defaults), presets (key, defaults, overrides) and syncedAt.
 */
public final class CatalogCompanion {

    /**
     * Each call returns a fresh serializer that holds no state; a malformed document, or a missing
     * required key such as a widget id, fails as IllegalArgumentException with the JSONException
     * as its cause.
     */
    public Serializer serializer() {
        return new Serializer() {
            @Override
            public Object deserialize(String text) {
                try {
                    return read(new JSONObject(text));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Catalog does not decode", e);
                }
            }

            @Override
            public String serialize(Object value) {
                try {
                    return write((Catalog) value).toString();
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Catalog does not encode", e);
                }
            }
        };
    }

    static Catalog read(JSONObject json) throws JSONException {
        ArrayList widgets = new ArrayList<>();
        JSONArray widgetArray = json.optJSONArray("widgets");
        // A missing or non-array widgets, types or presets key gives an empty list rather than an
        // error, because the loop condition checks the array for null before each step.
        for (int i = 0; widgetArray != null && i < widgetArray.length(); i++) {
            widgets.add(readWidget(widgetArray.getJSONObject(i)));
        }
        ArrayList types = new ArrayList<>();
        JSONArray typeArray = json.optJSONArray("types");
        for (int i = 0; typeArray != null && i < typeArray.length(); i++) {
            JSONObject type = typeArray.getJSONObject(i);
            // getString throws when a type has no id, which aborts the whole read; missing
            // defaults become WidgetConfig.EMPTY through readConfig.
            types.add(new CatalogType(type.getString("id"), readConfig(type.optJSONObject("defaults"))));
        }
        ArrayList presets = new ArrayList<>();
        JSONArray presetArray = json.optJSONArray("presets");
        for (int i = 0; presetArray != null && i < presetArray.length(); i++) {
            JSONObject preset = presetArray.getJSONObject(i);
            // A preset without cornerRadius gets 16; colours that are left out or set to JSON null
            // stay null.
            presets.add(new PresetEntry(preset.getString("key"), optString(preset, "accentColor"), optString(preset, "backgroundColor"),
                    (float) preset.optDouble("cornerRadius", 16.0), optString(preset, "textColor"), readOverrides(preset.optJSONObject("overrides"))));
        }
        // catalogVersion and syncedAt default to 0, and the three slots after presets are never
        // read from the JSON, so they always start as EmptyItems.INSTANCE.
        return new Catalog(json.optInt("catalogVersion", 0), widgets, types, presets, EmptyItems.INSTANCE, EmptyItems.INSTANCE,
                EmptyItems.INSTANCE, json.optLong("syncedAt", 0L));
    }

    static WidgetDefinition readWidget(JSONObject json) throws JSONException {
        JSONObject actions = json.optJSONObject("actions");
        JSONObject fit = json.optJSONObject("fit");
        // Only id and type are required; label defaults to empty, version to 1 and the grid size
        // to 2 by 2, while fit and actions stay null when their objects are absent.
        return new WidgetDefinition(json.getString("id"), json.getString("type"), json.optString("label", ""), json.optInt("version", 1),
                json.optInt("columns", 2), json.optInt("rows", 2),
                fit == null ? null : FitLayout.fromJson(fit.toString()),
                actions == null ? null : new WidgetActions(optString(actions, "defaultAction"), optString(actions, "textColor")),
                readConfig(json.optJSONObject("config")), null);
    }

    static WidgetConfig readConfig(JSONObject json) {
        if (json == null) {
            return WidgetConfig.EMPTY;
        }
        LinkedHashMap values = new LinkedHashMap<>();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Each value is kept as its JSON text, so 12 becomes "12", true becomes "true" and a
            // nested object becomes its serialized form; an explicit null is stored as
            // JsonValue.of(null).
            values.put(key, JsonValue.of(json.isNull(key) ? null : json.opt(key).toString()));
        }
        return new WidgetConfig(values);
    }

    static WidgetStyleOverrides readOverrides(JSONObject json) {
        WidgetStyleOverrides overrides = new WidgetStyleOverrides();
        if (json == null) {
            return overrides;
        }
        overrides.accentColor = optString(json, "accentColor");
        overrides.backgroundColor = optString(json, "backgroundColor");
        overrides.textColor = optString(json, "textColor");
        overrides.borderColor = optString(json, "borderColor");
        overrides.fontFamily = optString(json, "fontFamily");
        // has() alone decides presence, so an absent key stays null (not overridden), while a
        // present value that does not parse as a number reads as NaN through optDouble.
        overrides.cornerRadius = json.has("cornerRadius") ? (float) json.optDouble("cornerRadius") : null;
        overrides.padding = json.has("padding") ? (float) json.optDouble("padding") : null;
        overrides.borderWidth = json.has("borderWidth") ? (float) json.optDouble("borderWidth") : null;
        overrides.backgroundEnabled = json.has("backgroundEnabled") ? json.optBoolean("backgroundEnabled") : null;
        return overrides;
    }

    /**
     * putOpt drops null values, so a null colour or override is left out of the output, and
     * optString reads it back as null.
     */
    static JSONObject write(Catalog catalog) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("catalogVersion", catalog.catalogVersion);
        JSONArray widgets = new JSONArray();
        for (Object item : catalog.widgets) {
            WidgetDefinition widget = (WidgetDefinition) item;
            JSONObject entry = new JSONObject()
                    .put("id", widget.id).put("type", widget.type).put("label", widget.label).put("version", widget.version)
                    .put("columns", widget.columns).put("rows", widget.rows)
                    .put("actions", new JSONObject().putOpt("defaultAction", widget.actions.defaultAction).putOpt("textColor", widget.actions.textColor))
                    .put("config", writeConfig(widget.config));
            // fit is written only when it is set, matching readWidget, which leaves fit null when
            // the key is absent.
            if (widget.fit != null) {
                entry.put("fit", new JSONObject(FitLayout.toJson(widget.fit)));
            }
            widgets.put(entry);
        }
        json.put("widgets", widgets);
        JSONArray types = new JSONArray();
        for (Object item : catalog.types) {
            CatalogType type = (CatalogType) item;
            types.put(new JSONObject().put("id", type.id).put("defaults", writeConfig(type.defaults)));
        }
        json.put("types", types);
        JSONArray presets = new JSONArray();
        for (Object item : catalog.presets) {
            PresetEntry preset = (PresetEntry) item;
            WidgetStyleOverrides o = preset.overrides;
            presets.put(new JSONObject().put("key", preset.key).putOpt("accentColor", preset.defaultAccentColor)
                    .putOpt("backgroundColor", preset.defaultBackgroundColor).put("cornerRadius", preset.defaultCornerRadius)
                    .putOpt("textColor", preset.defaultTextColor)
                    .put("overrides", new JSONObject().putOpt("accentColor", o.accentColor).putOpt("backgroundColor", o.backgroundColor)
                            .putOpt("textColor", o.textColor).putOpt("borderColor", o.borderColor).putOpt("fontFamily", o.fontFamily)
                            .putOpt("cornerRadius", o.cornerRadius).putOpt("padding", o.padding).putOpt("borderWidth", o.borderWidth)
                            .putOpt("backgroundEnabled", o.backgroundEnabled)));
        }
        json.put("presets", presets);
        json.put("syncedAt", catalog.syncedAt);
        return json;
    }

    static JSONObject writeConfig(WidgetConfig config) throws JSONException {
        JSONObject json = new JSONObject();
        for (Object item : config.values.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            json.putOpt((String) entry.getKey(), ((FieldValue) entry.getValue()).getContent());
        }
        return json;
    }

    static String optString(JSONObject json, String key) {
        // isNull is checked first because optString would return the text "null" for a JSON null;
        // isNull is also true for an absent key, so both cases give null.
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
