/*
 * Holds one fetched weather state as an immutable value and turns it to and from a JSON string.
 * The serializer lists the fields in constructor order and pairs them with NAMES by index,
 * skipping nulls. The deserializer reads them back by the same names, with defaults for missing
 * ones. NAMES, the values array and the constructor arguments must therefore change together. copy
 * builds a variant in which a bit mask chooses which fields keep their old values.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The last weather fetched for the widgets: place, temperatures, humidity, wind, texts, sun times,
 * daily and hourly forecasts, when it was fetched, where, and the air quality. Stored as JSON in
 * launcher_widgets_weather/snapshot under the serial names in {@link #NAMES}; the fields carry the
 * names WeatherRepository2 reads them by (baseTemp is the temperature, temperature the felt one,
 * icon the description, cityName the icon code).
 */
public final class WeatherSnapshot {
    public static final SnapshotCompanion Companion = new SnapshotCompanion();

    /**
     * Serial keys in constructor order: index i pairs with values[i] in serialize and with mask
     * bit 1 << i in copy.
     */
    static final String[] NAMES = {"placeName", "temperatureC", "feelsLikeC", "minC", "maxC", "humidityPercent", "windSpeedMs",
            "condition", "description", "iconCode", "sunriseEpochSeconds", "sunsetEpochSeconds", "days", "fetchedAt", "latitude",
            "longitude", "hours", "airQualityIndex", "airQualityValue"};

    public final String locationName;
    public final float baseTemp;
    public final float temperature;
    public final float lowTemp;
    public final float highTemp;
    public final int humidity;
    public final float windSpeed;
    public final String condition;
    public final String icon;
    public final String cityName;
    /** Epoch seconds. */
    public final long sunrise;
    public final long sunset;
    /** DailyEntry items, oldest first. */
    public final List dailyEntries;
    /** Epoch milliseconds. */
    public final long timestamp;
    /**
     * Boxed so that an absent value can be null; null fields are left out of the JSON and come
     * back as null.
     */
    public final Double latitude;
    public final Double longitude;
    /** ForecastEntry items, oldest first. */
    public final List forecasts;
    public final Integer airQualityIndex;
    public final Float airQualityValue;

    public WeatherSnapshot(String locationName, float baseTemp, float temperature, float lowTemp, float highTemp, int humidity,
            float windSpeed, String condition, String icon, String cityName, long sunrise, long sunset, List dailyEntries,
            long timestamp, Double latitude, Double longitude, List forecasts, Integer airQualityIndex, Float airQualityValue) {
        this.locationName = locationName;
        this.baseTemp = baseTemp;
        this.temperature = temperature;
        this.lowTemp = lowTemp;
        this.highTemp = highTemp;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.condition = condition;
        this.icon = icon;
        this.cityName = cityName;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.dailyEntries = dailyEntries;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.forecasts = forecasts;
        this.airQualityIndex = airQualityIndex;
        this.airQualityValue = airQualityValue;
    }

    /**
     * A copy with the values of fields 1 to 12 (in {@link #NAMES} order) replaced, except where the
     * mask bit of the field is set: those keep the snapshot's value.
     */
    public static WeatherSnapshot copy(WeatherSnapshot s, float baseTemp, float temperature, float lowTemp, float highTemp, int humidity,
            float windSpeed, String condition, String icon, String cityName, long sunrise, long sunset, List dailyEntries, int mask) {
        // Bit i keeps field i of NAMES. Mask 6 (2 | 4) keeps baseTemp and temperature from s and
        // takes the other ten from the arguments. locationName and the six fields after
        // dailyEntries always come from s, and bit 1 has no effect.
        return new WeatherSnapshot(s.locationName,
                (mask & 2) != 0 ? s.baseTemp : baseTemp,
                (mask & 4) != 0 ? s.temperature : temperature,
                (mask & 8) != 0 ? s.lowTemp : lowTemp,
                (mask & 16) != 0 ? s.highTemp : highTemp,
                (mask & 32) != 0 ? s.humidity : humidity,
                (mask & 64) != 0 ? s.windSpeed : windSpeed,
                (mask & 128) != 0 ? s.condition : condition,
                (mask & 256) != 0 ? s.icon : icon,
                (mask & 512) != 0 ? s.cityName : cityName,
                (mask & 1024) != 0 ? s.sunrise : sunrise,
                (mask & 2048) != 0 ? s.sunset : sunset,
                (mask & 4096) != 0 ? s.dailyEntries : dailyEntries,
                s.timestamp, s.latitude, s.longitude, s.forecasts, s.airQualityIndex, s.airQualityValue);
    }

    /** Gives the snapshot's JSON serializer. */
    public static final class SnapshotCompanion {
        public ValueSerializer serializer() {
            return new ValueSerializer() {
                @Override
                public String serialize(Object value) {
                    WeatherSnapshot s = (WeatherSnapshot) value;
                    // Primitives are boxed here, while the day and hour lists go through their
                    // toJson helpers; the order must match NAMES exactly.
                    Object[] values = {s.locationName, s.baseTemp, s.temperature, s.lowTemp, s.highTemp, s.humidity, s.windSpeed,
                            s.condition, s.icon, s.cityName, s.sunrise, s.sunset, DailyEntry.toJson(s.dailyEntries), s.timestamp,
                            s.latitude, s.longitude, ForecastEntry.toJson(s.forecasts), s.airQualityIndex, s.airQualityValue};
                    JSONObject json = new JSONObject();
                    try {
                        for (int i = 0; i < NAMES.length; i++) {
                            // Skipping nulls keeps absent optional values, such as missing air
                            // quality, out of the JSON, so has() is false for them on reading.
                            if (values[i] != null) {
                                // put rejects a non-finite number, such as a NaN temperature, with
                                // JSONException; that is rethrown below as
                                // IllegalArgumentException.
                                json.put(NAMES[i], values[i]);
                            }
                        }
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Weather does not encode", e);
                    }
                    return json.toString();
                }

                @Override
                public Object deserialize(String text) {
                    try {
                        JSONObject j = new JSONObject(text);
                        // A missing key takes its default: empty text, or 0 for numbers and times,
                        // so a snapshot without fetchedAt reads back with timestamp 0. The
                        // optional values are checked with has() so that absence yields null
                        // rather than 0. Text that is not a JSON object throws, rethrown as
                        // IllegalArgumentException.
                        return new WeatherSnapshot(j.optString("placeName", ""), (float) j.optDouble("temperatureC", 0),
                                (float) j.optDouble("feelsLikeC", 0), (float) j.optDouble("minC", 0), (float) j.optDouble("maxC", 0),
                                j.optInt("humidityPercent", 0), (float) j.optDouble("windSpeedMs", 0), j.optString("condition", ""),
                                j.optString("description", ""), j.optString("iconCode", ""), j.optLong("sunriseEpochSeconds", 0),
                                j.optLong("sunsetEpochSeconds", 0), DailyEntry.fromJson(j.optJSONArray("days")), j.optLong("fetchedAt", 0),
                                j.has("latitude") ? j.getDouble("latitude") : null, j.has("longitude") ? j.getDouble("longitude") : null,
                                ForecastEntry.fromJson(j.optJSONArray("hours")),
                                j.has("airQualityIndex") ? j.getInt("airQualityIndex") : null,
                                j.has("airQualityValue") ? (float) j.getDouble("airQualityValue") : null);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Weather does not decode", e);
                    }
                }
            };
        }
    }

    /** The items of a JSON array, empty for none. */
    static List objects(JSONArray array) throws JSONException {
        // A null array gives an empty list, not null; an item that is not an object throws
        // JSONException to the caller.
        List list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }
}
