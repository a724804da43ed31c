package com.talvelor.entity;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.xg4;

public class ThemeLayout implements Serializable {

    @xg4("id")
    public String id;

    @xg4("name")
    public String name;

    @xg4("thumbnail")
    public String thumbnail;

    @xg4("preview_image")
    public String previewImage;

    @xg4("depth_foreground")
    public String depthForeground;

    /**
     * This list is null unless assigned; nothing supplies an empty list.
     */
    @xg4("elements")
    public ArrayList<ThemeLayoutElement> elements;
}
