/*
 * Serializes forecast hours to a JSON array for storage and reads them back. A field that is null
 * is left out of the JSON, and an absent key is read back as null, so a round trip keeps the
 * difference between missing and zero.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One hour of the weather forecast, as WeatherRepository2 reads it: tempOffset is the hour's
 * temperature, temperature its felt temperature (null: derived from the snapshot), city its icon
 * code ("" for none), code its WMO-style condition code (-1 for unknown).
 */
public final class ForecastEntry {
    /** Epoch seconds. */
    public final long timeSec;
    public final int code;
    public final float tempOffset;
    public final Float temperature;
    public final Integer humidity;
    public final Float windSpeed;
    public final String city;

    public ForecastEntry(long timeSec, int code, float tempOffset, Float temperature, Integer humidity, Float windSpeed, String city) {
        this.timeSec = timeSec;
        this.code = code;
        this.tempOffset = tempOffset;
        this.temperature = temperature;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.city = city;
    }

    /**
     * A JSONException is rethrown as an unchecked IllegalArgumentException, so callers need no
     * throws clause.
     */
    static JSONArray toJson(List entries) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : entries) {
                ForecastEntry e = (ForecastEntry) item;
                JSONObject json = new JSONObject();
                json.put("timeSec", e.timeSec);
                json.put("code", e.code);
                // The float is widened to double, so the stored text may show float rounding, e.g.
                // 21.3f is written as about 21.299999237.
                json.put("tempOffset", (double) e.tempOffset);
                // putOpt with a null value adds no key, which fromJson reads back as null.
                json.putOpt("temperature", e.temperature);
                json.putOpt("humidity", e.humidity);
                json.putOpt("windSpeed", e.windSpeed);
                json.put("city", e.city);
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Forecast does not encode", e);
        }
        return array;
    }

    /**
     * Only timeSec is required. A missing code becomes -1, tempOffset 0 and city "".
     * WeatherSnapshot.objects supplies the array's elements as JSONObjects.
     */
    static List fromJson(JSONArray array) throws JSONException {
        List entries = new ArrayList();
        for (Object item : WeatherSnapshot.objects(array)) {
            JSONObject json = (JSONObject) item;
            entries.add(new ForecastEntry(json.getLong("timeSec"), json.optInt("code", -1), (float) json.optDouble("tempOffset", 0),
                    json.has("temperature") ? (float) json.getDouble("temperature") : null,
                    json.has("humidity") ? json.getInt("humidity") : null,
                    json.has("windSpeed") ? (float) json.getDouble("windSpeed") : null, json.optString("city", "")));
        }
        return entries;
    }
}
