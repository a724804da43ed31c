package com.talvelor.weatherApi;

import com.google.gson.annotations.SerializedName;

/** One condition of a weather answer: its id, words and icon code (e.g. "01d"). */
public class WeatherDetail {
    @SerializedName("id") public int id;
    @SerializedName("main") public String main;
    @SerializedName("description") public String description;
    @SerializedName("icon") public String icon;

    public String getIcon() {
        return this.icon;
    }
}
