package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Same success, data and pagination shape as the ringtone and wallpaper responses; data and
 * pagination are null unless assigned.
 */
public class FontsResponse {
    @xg4("success")    public boolean      success;
    @xg4("data")       public List<FontItem> data;
    @xg4("pagination") public Pagination   pagination;
}
