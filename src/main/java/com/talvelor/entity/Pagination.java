/*
 * Paging metadata used by the font, ringtone and wallpaper responses. offset and limit set the
 * window into total items, and hasMore marks whether items remain.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName("total")    public int     total;
    @SerializedName("limit")    public int     limit;
    @SerializedName("offset")   public int     offset;
    @SerializedName("has_more") public boolean hasMore;
}
