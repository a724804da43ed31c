/*
 * Serializable Gson wrapper that turns the "data" array into a ThemeData list. The field is
 * package-private and is reached through the getter and setter.
 */
package com.talvelor.entity;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Theme implements Serializable {

    @SerializedName("data")
    ArrayList<ThemeData> appThems;

    public ArrayList<ThemeData> getAppThems() { return appThems; }
    public void setAppThems(ArrayList<ThemeData> appThems) { this.appThems = appThems; }
}
