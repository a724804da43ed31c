package com.talvelor.weatherApi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The weather API's current-weather answer as the legacy lock screen reads it (temperature in Kelvin). */
public class WeatherData {
    @SerializedName("name") public String name;
    @SerializedName("main") public Main main;
    @SerializedName("weather") public List<WeatherDetail> weather;

    public String getName() {
        return this.name;
    }

    public Main getMain() {
        return this.main;
    }

    public List<WeatherDetail> getWeather() {
        return this.weather;
    }

    public static class Main {
        @SerializedName("temp") public String temp;

        public String getTemp() {
            return this.temp;
        }
    }
}
