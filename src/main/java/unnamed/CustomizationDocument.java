/*
 * Converts the stored customization map to and from JSON. The serializer reads a schemaVersion and
 * a customizations object whose keys map to objects holding a label and a config, then writes the
 * same shape back. Reading into a LinkedHashMap keeps the JSON key order. A JSONException in
 * either direction becomes an IllegalArgumentException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stored customizations (prefs widget_customizations, key document): schema version and, by widget key, label and settings. */
public final class CustomizationDocument {
    /**
     * A static holder, so callers can reach the serializer without a document instance.
     */
    public static final DocumentCompanion Companion = new DocumentCompanion();

    public final int schemaVersion;
    public final Map customizations;

    public CustomizationDocument(int schemaVersion, Map customizations) {
        this.schemaVersion = schemaVersion;
        this.customizations = customizations;
    }

    /** Gives the document's JSON serializer. */
    public static final class DocumentCompanion {
        /**
         * Each call builds a new anonymous serializer; it keeps no state between calls.
         */
        public Serializer serializer() {
            return new Serializer() {
                @Override
                public Object deserialize(String text) {
                    try {
                        JSONObject json = new JSONObject(text);
                        LinkedHashMap customizations = new LinkedHashMap<>();
                        // optJSONObject gives null for a field that is missing or not an object,
                        // so such a document decodes to an empty map instead of failing.
                        JSONObject entries = json.optJSONObject("customizations");
                        if (entries != null) {
                            Iterator keys = entries.keys();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                // getJSONObject throws for an entry that is not an object, and
                                // that turns the whole decode into an IllegalArgumentException.
                                JSONObject entry = entries.getJSONObject(key);
                                customizations.put(key, new Customization(CatalogCompanion.optString(entry, "label"),
                                        CatalogCompanion.readConfig(entry.optJSONObject("config"))));
                            }
                        }
                        // A missing or non-numeric schemaVersion reads as 0.
                        return new CustomizationDocument(json.optInt("schemaVersion", 0), customizations);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Customizations do not decode", e);
                    }
                }

                @Override
                public String serialize(Object value) {
                    // Any object other than a CustomizationDocument throws ClassCastException
                    // here.
                    CustomizationDocument document = (CustomizationDocument) value;
                    try {
                        JSONObject entries = new JSONObject();
                        for (Object item : document.customizations.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            Customization customization = (Customization) entry.getValue();
                            // putOpt leaves out a null label, so such an entry is written with
                            // only its config; a null config is written as WidgetConfig.EMPTY.
                            entries.put((String) entry.getKey(), new JSONObject().putOpt("label", customization.label)
                                    .put("config", CatalogCompanion.writeConfig(customization.config == null ? WidgetConfig.EMPTY : customization.config)));
                        }
                        // Entries come out in the map's iteration order, which matches the read
                        // order when the map came from deserialize.
                        return new JSONObject().put("schemaVersion", document.schemaVersion).put("customizations", entries).toString();
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Customizations do not encode", e);
                    }
                }
            };
        }
    }
}
