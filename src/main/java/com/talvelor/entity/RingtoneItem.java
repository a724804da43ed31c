package com.talvelor.entity;

import unnamed.xg4;

/**
 * The "tone:" prefix keeps ringtone unlock keys apart from "font:" keys that share an id; a null
 * id yields "tone:null".
 */
public class RingtoneItem {
    @xg4("id")             public String  id;
    @xg4("title")          public String  title;
    @xg4("category")       public String  category;
    @xg4("duration")       public String  duration;
    @xg4("is_paid")        public boolean isPaid;
    @xg4("audio_url")      public String  audioUrl;
    @xg4("thumbnail_url")  public String  thumbnailUrl;
    @xg4("preview_image")  public String  previewImage;
    @xg4("download_count") public String  downloadCount;

    /** Unlock key in the form "tone:<id>" */
    public String unlockId() { return "tone:" + id; }
}
