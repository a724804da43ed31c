/*
 * Gson model of one ringtone entry, shaped like FontItem but with an audio URL and a duration. Its
 * "tone:" prefix keeps its unlock key apart from a font with the same id.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class RingtoneItem {
    @SerializedName("id")             public String  id;
    @SerializedName("title")          public String  title;
    @SerializedName("category")       public String  category;
    /**
     * The duration stays as raw text and is not parsed into a number or time here.
     */
    @SerializedName("duration")       public String  duration;
    @SerializedName("is_paid")        public boolean isPaid;
    @SerializedName("audio_url")      public String  audioUrl;
    @SerializedName("thumbnail_url")  public String  thumbnailUrl;
    @SerializedName("preview_image")  public String  previewImage;
    @SerializedName("download_count") public String  downloadCount;

    /** Unlock key in the form "tone:<id>" */
    public String unlockId() { return "tone:" + id; }
}
