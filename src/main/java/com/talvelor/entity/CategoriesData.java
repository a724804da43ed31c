/*
 * Gson target for the category lists, one string list per content kind. The JSON key for each is
 * in its annotation, and a key missing from the response leaves that list null.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoriesData {
    
    @SerializedName("wallpapers")
    public List<String> wallpapers;
    
    @SerializedName("themes")
    public List<String> themes;
    
    @SerializedName("fonts")
    public List<String> fonts;
    
    @SerializedName("ringtones")
    public List<String> ringtones;
    
    @SerializedName("apps")
    public List<String> apps;
    
    /**
     * From here on, snake_case keys map to camelCase fields, so only the annotation string has to
     * match the JSON.
     */
    @SerializedName("stock_wallpapers")
    public List<String> stockWallpapers;
    
    @SerializedName("store_themes")
    public List<String> storeThemes;
    
    @SerializedName("lock_screens")
    public List<String> lockScreens;
}
