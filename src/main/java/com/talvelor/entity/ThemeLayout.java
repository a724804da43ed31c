/*
 * Serializable Gson model of a theme layout. It holds URLs for the thumbnail, the preview and the
 * depth foreground, plus the list of elements placed on it, each with its own display order.
 */
package com.talvelor.entity;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ThemeLayout implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("preview_image")
    public String previewImage;

    @SerializedName("depth_foreground")
    public String depthForeground;

    @SerializedName("elements")
    public ArrayList<ThemeLayoutElement> elements;
}
