/*
 * Gson model of one font entry in a paged list. Besides the parsed fields, it builds an unlock key
 * by prefixing its id.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class FontItem {
    @SerializedName("id")            public String  id;
    @SerializedName("name")          public String  name;
    @SerializedName("category")      public String  category;
    @SerializedName("is_paid")       public boolean isPaid;
    @SerializedName("font_url")      public String  fontUrl;
    @SerializedName("thumbnail_url") public String  thumbnailUrl;
    @SerializedName("preview_image") public String  previewImage;
    /**
     * Held as a String, not a number, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("download_count") public String downloadCount;

    /** Unlock key in the form "font:<id>" */
    public String unlockId() { return "font:" + id; }
}
