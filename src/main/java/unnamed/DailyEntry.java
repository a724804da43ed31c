/*
 * One forecast day, with helpers that write a list of days to a JSON array and read such an array
 * back; each element is an object with timestamp, low and high.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One day of the weather forecast: its start (epoch ms, 0 when undated) and its lowest and highest temperature. */
public final class DailyEntry {
    public final long timestamp;
    public final float low;
    public final float high;

    public DailyEntry(long timestamp, float low, float high) {
        this.timestamp = timestamp;
        this.low = low;
        this.high = high;
    }

    static JSONArray toJson(List entries) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : entries) {
                DailyEntry e = (DailyEntry) item;
                JSONObject json = new JSONObject();
                json.put("timestamp", e.timestamp);
                // Stored as doubles; fromJson casts them back to float, and a float survives the
                // widening to double and back unchanged.
                json.put("low", (double) e.low);
                json.put("high", (double) e.high);
                array.put(json);
            }
        } catch (JSONException e) {
            // JSONObject.put throws for NaN or infinite doubles, so one day with such a
            // temperature fails the whole encode.
            throw new IllegalArgumentException("Forecast does not encode", e);
        }
        return array;
    }

    static List fromJson(JSONArray array) throws JSONException {
        List entries = new ArrayList();
        // Each element from WeatherSnapshot.objects is cast to JSONObject.
        for (Object item : WeatherSnapshot.objects(array)) {
            JSONObject json = (JSONObject) item;
            // Missing fields fall back to 0, e.g. {"high": 21.5} gives timestamp 0, low 0 and high
            // 21.5.
            entries.add(new DailyEntry(json.optLong("timestamp", 0), (float) json.optDouble("low", 0), (float) json.optDouble("high", 0)));
        }
        return entries;
    }
}
