package com.talvelor.utils.json;

import com.google.gson.Gson;

/**
 * Gson reading and writing of the store's JSON models (the cached sticker lists are kept as JSON
 * text in the preferences).
 */
public final class JsonUtils {
    public static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The model read from the text; null for null text, and a JsonSyntaxException for bad text. */
    public static Object fromJson(Class<?> type, String json) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
