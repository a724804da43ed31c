package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The last weather fetched for the widgets and the lock screen: place, temperatures, code, wind,
 * texts, sun times, hourly and daily forecasts, when it was fetched, where, and the air quality.
 * Stored as JSON in launcher_widgets_weather/snapshot.
 */
public final class WeatherSnapshot {
    public static final SnapshotCompanion Companion = new SnapshotCompanion();

    static final String[] NAMES = {"placeName", "temperatureC", "feelsLikeC", "minC", "maxC", "weatherCode", "windSpeedMs", "description",
            "iconCode", "timezone", "sunriseEpochSeconds", "sunsetEpochSeconds", "hours", "fetchedAt", "latitude", "longitude", "days",
            "airQualityIndex", "airQualityValue"};

    public final String locationName;
    public final Object temperature;
    public final Object apparentTemperature;
    public final Object minTemperature;
    public final Object maxTemperature;
    public final Object weatherCode;
    public final Object windSpeed;
    public final Object description;
    public final Object iconName;
    public final Object timezone;
    public final Object sunrise;
    public final Object sunset;
    public final Object hourly;
    public final long fetchedAt;
    public final Double latitude;
    public final Double longitude;
    public final Object daily;
    public final Object airQualityIndex;
    public final Object airQualityValue;

    public WeatherSnapshot(String locationName, Object temperature, Object apparentTemperature, Object minTemperature, Object maxTemperature,
            Object weatherCode, Object windSpeed, Object description, Object iconName, Object timezone, Object sunrise, Object sunset,
            Object hourly, long fetchedAt, Double latitude, Double longitude, Object daily, Object airQualityIndex, Object airQualityValue) {
        this.locationName = locationName;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.weatherCode = weatherCode;
        this.windSpeed = windSpeed;
        this.description = description;
        this.iconName = iconName;
        this.timezone = timezone;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.hourly = hourly;
        this.fetchedAt = fetchedAt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.daily = daily;
        this.airQualityIndex = airQualityIndex;
        this.airQualityValue = airQualityValue;
    }

    Object[] values() {
        return new Object[]{this.locationName, this.temperature, this.apparentTemperature, this.minTemperature, this.maxTemperature,
                this.weatherCode, this.windSpeed, this.description, this.iconName, this.timezone, this.sunrise, this.sunset, this.hourly,
                this.fetchedAt, this.latitude, this.longitude, this.daily, this.airQualityIndex, this.airQualityValue};
    }

    /** Gives the snapshot's JSON serializer. */
    public static final class SnapshotCompanion {
        public ValueSerializer serializer() {
            return new ValueSerializer() {
                @Override
                public String serialize(Object value) {
                    Object[] values = ((WeatherSnapshot) value).values();
                    JSONObject json = new JSONObject();
                    try {
                        for (int i = 0; i < NAMES.length; i++) {
                            json.put(NAMES[i], values[i] == null ? JSONObject.NULL : JSONObject.wrap(values[i]));
                        }
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Weather does not encode", e);
                    }
                    return json.toString();
                }

                @Override
                public Object deserialize(String text) {
                    try {
                        JSONObject json = new JSONObject(text);
                        Object[] v = new Object[NAMES.length];
                        for (int i = 0; i < NAMES.length; i++) {
                            v[i] = plain(json.opt(NAMES[i]));
                        }
                        return new WeatherSnapshot((String) v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                                v[13] instanceof Number ? ((Number) v[13]).longValue() : 0L,
                                v[14] instanceof Number ? ((Number) v[14]).doubleValue() : null,
                                v[15] instanceof Number ? ((Number) v[15]).doubleValue() : null, v[16], v[17], v[18]);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Weather does not decode", e);
                    }
                }
            };
        }

        /** JSON values as plain Java values (null, lists of values, the rest as read). */
        static Object plain(Object value) throws JSONException {
            if (value == null || value == JSONObject.NULL) {
                return null;
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    list.add(plain(array.get(i)));
                }
                return list;
            }
            return value;
        }
    }
}
