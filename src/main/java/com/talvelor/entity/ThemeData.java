/*
 * Gson model of a theme's colours, images and layout. Several getters supply defaults so callers
 * need not null-check colours or the download count. Fields without an annotation use their own
 * name as the JSON key.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class ThemeData {

    public String id;

    public String name;

    @SerializedName("thumb_image")
    public String icon;

    @SerializedName("wallpaper_url")
    public String image;               // full wallpaper image

    @SerializedName("lockpad_selected_url")
    public String lockpadSelectedUrl;

    @SerializedName("lockpad_unselected_url")
    public String lockpadUnselectedUrl;

    /**
     * This is also the second fallback in getPatternColor, so a theme without its own pattern
     * colour takes this value.
     */
    @SerializedName("theme_color")
    public String bgColor;

    @SerializedName("button_color")
    public String buttonColor;

    @SerializedName("text_color")
    public String txtColor;

    @SerializedName("pattern_color")
    public String patternColor;

    @SerializedName("background_blur")
    public boolean backgroundBlur;

    @SerializedName("download_count")
    public String downloads;

    /**
     * Not annotated, so it is read from a "rating" key and stays 0 when absent.
     */
    public float rating;

    public String category;

    public String pkg;

    @SerializedName("layout")
    public ThemeLayout layout;

    // getters fall back to defaults when a value is missing
    public String getBgColor()        { return bgColor != null ? bgColor : "#000000"; }
    public String getCategory()       { return category; }
    /**
     * Only null becomes "0"; an empty string passes through unchanged.
     */
    public String getDownloads()      { return downloads != null ? downloads : "0"; }
    public String getIcon()           { return icon; }
    public String getId()             { return id; }
    public String getImage()          { return image; }
    public String getName()           { return name; }
    /**
     * Unlike the other getters, this one treats empty strings as missing too. For example, a
     * pattern of "" with a background of "#123456" gives "#123456", and both empty or null gives
     * "#ffffff".
     */
    public String getPatternColor()   {
        if (patternColor != null && !patternColor.isEmpty()) return patternColor;
        if (bgColor != null && !bgColor.isEmpty()) return bgColor;
        return "#ffffff";
    }
    public String getPkg()            { return pkg; }
    public float  getRating()         { return rating; }
    /**
     * Null gives white text, the opposite of the black default that getBgColor gives for the
     * background.
     */
    public String getTxtColor()       { return txtColor != null ? txtColor : "#ffffff"; }

    public void setBgColor(String bgColor)           { this.bgColor = bgColor; }
    public void setCategory(String category)         { this.category = category; }
    public void setDownloads(String downloads)       { this.downloads = downloads; }
    public void setIcon(String icon)                 { this.icon = icon; }
    public void setId(String id)                     { this.id = id; }
    public void setImage(String image)               { this.image = image; }
    public void setName(String name)                 { this.name = name; }
    public void setPatternColor(String patternColor) { this.patternColor = patternColor; }
    public void setPkg(String pkg)                   { this.pkg = pkg; }
    public void setRating(float rating)              { this.rating = rating; }
    public void setTxtColor(String txtColor)         { this.txtColor = txtColor; }
}
