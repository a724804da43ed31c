package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Same shape as the font and ringtone responses; data and pagination are null unless assigned.
 */
public class WallpapersResponse {
    @xg4("success")    public boolean          success;
    @xg4("data")       public List<WallpaperItem> data;
    @xg4("pagination") public Pagination       pagination;
}
