/*
 * Gson model of one wallpaper, with fields for a flat image, a three-layer 3-D scene with camera
 * settings, and a video. Field initializers work as defaults because Gson creates the object
 * through its no-arg constructor and overwrites only keys present in the JSON.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class WallpaperItem {

    // ── Basic ──────────────────────────────────────────────────────────────
    @SerializedName("id")            public String id;
    @SerializedName("title")         public String title;
    @SerializedName("category")      public String category;

    // "thumb_url" is accepted as an alternate key
    @SerializedName(value = "thumbnail_url", alternate = {"thumb_url"}) public String thumbnailUrl;

    @SerializedName("image_url")     public String imageUrl;
    @SerializedName("use_as_background") public boolean useAsBackground;
    @SerializedName("model_url")     public String modelUrl;

    /**
     * A plain int here, while fonts and ringtones keep download_count as a string. A value outside
     * int range fails to parse.
     */
    @SerializedName("download_count") public int  downloadCount;
    @SerializedName("file_size")      public long fileSize;

    @SerializedName("is_featured")   public boolean isFeatured;
    @SerializedName("is_paid")       public boolean isPaid;

    // ── 3-D layer URLs ─────────────────────────────────────────────────────
    @SerializedName("back_url")       public String backUrl;
    @SerializedName("middle_url")     public String middleUrl;
    @SerializedName("top_url")        public String topUrl;
    @SerializedName("background_url") public String backgroundUrl;

    // ── 3-D rendering params (defaults when absent) ───────────────────────
    @SerializedName("back_factor")   public float backFactor   = -0.5f;
    @SerializedName("middle_factor") public float middleFactor =  0.5f;
    @SerializedName("top_factor")    public float topFactor    =  1.1f;

    /**
     * No initializer, so azimuth and distance are 0 when absent, unlike the polar default of 75.
     */
    @SerializedName("camera_azimuth")  public float cameraAzimuth;

    @SerializedName("camera_polar")   public float cameraPolar = 75f;

    @SerializedName("camera_distance") public float cameraDistance;

    /**
     * These are ints, so a fractional JSON value such as 15.5 fails to parse.
     */
    @SerializedName("max_yaw_offset")   public int maxYawOffset   = 15;
    @SerializedName("max_pitch_offset") public int maxPitchOffset = 15;

    @SerializedName("video_url")  public String videoUrl;

    // ── Housekeeping ───────────────────────────────────────────────────────
    @SerializedName("created_at") public String createdAt;
    @SerializedName("updated_at") public String updatedAt;
}
