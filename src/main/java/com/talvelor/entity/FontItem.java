package com.talvelor.entity;

import unnamed.xg4;

/**
 * unlockId() concatenates even a null id, giving "font:null", so keys stay distinct only when ids
 * are set.
 */
public class FontItem {
    @xg4("id")            public String  id;
    @xg4("name")          public String  name;
    @xg4("category")      public String  category;
    @xg4("is_paid")       public boolean isPaid;
    @xg4("font_url")      public String  fontUrl;
    @xg4("thumbnail_url") public String  thumbnailUrl;
    @xg4("preview_image") public String  previewImage;
    @xg4("download_count") public String downloadCount;

    /** Unlock key in the form "font:<id>" */
    public String unlockId() { return "font:" + id; }
}
