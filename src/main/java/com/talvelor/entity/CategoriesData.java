package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * No list here has an initializer, so each stays null, not empty, until something assigns it.
 */
public class CategoriesData {
    
    @xg4("wallpapers")
    public List<String> wallpapers;
    
    @xg4("themes")
    public List<String> themes;
    
    @xg4("fonts")
    public List<String> fonts;
    
    @xg4("ringtones")
    public List<String> ringtones;
    
    @xg4("apps")
    public List<String> apps;
    
    @xg4("stock_wallpapers")
    public List<String> stockWallpapers;
    
    @xg4("store_themes")
    public List<String> storeThemes;
    
    @xg4("lock_screens")
    public List<String> lockScreens;
}
