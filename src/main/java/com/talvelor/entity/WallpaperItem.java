package com.talvelor.entity;

import unnamed.xg4;

public class WallpaperItem {

    // ── Basic ──────────────────────────────────────────────────────────────
    @xg4("id")            public String id;
    @xg4("title")         public String title;
    @xg4("category")      public String category;

    // "thumb_url" is accepted as an alternate key
    @xg4(value = "thumbnail_url", alternate = {"thumb_url"}) public String thumbnailUrl;

    @xg4("image_url")     public String imageUrl;
    @xg4("use_as_background") public boolean useAsBackground;
    @xg4("model_url")     public String modelUrl;

    @xg4("download_count") public int  downloadCount;
    @xg4("file_size")      public long fileSize;

    @xg4("is_featured")   public boolean isFeatured;
    @xg4("is_paid")       public boolean isPaid;

    // ── 3-D layer URLs ─────────────────────────────────────────────────────
    @xg4("back_url")       public String backUrl;
    @xg4("middle_url")     public String middleUrl;
    @xg4("top_url")        public String topUrl;
    @xg4("background_url") public String backgroundUrl;

    // ── 3-D rendering params (defaults when absent) ───────────────────────
    @xg4("back_factor")   public float backFactor   = -0.5f;
    @xg4("middle_factor") public float middleFactor =  0.5f;
    @xg4("top_factor")    public float topFactor    =  1.1f;

    /**
     * cameraAzimuth has no initializer, so it reads 0f when unset, while cameraPolar falls back to
     * 75f.
     */
    @xg4("camera_azimuth")  public float cameraAzimuth;

    @xg4("camera_polar")   public float cameraPolar = 75f;

    /**
     * cameraDistance also reads 0f when unset, so any code that divides by it or places a camera
     * at it must handle zero.
     */
    @xg4("camera_distance") public float cameraDistance;

    /**
     * Both offset limits default to 15 and are ints, so fractional values cannot be held.
     */
    @xg4("max_yaw_offset")   public int maxYawOffset   = 15;
    @xg4("max_pitch_offset") public int maxPitchOffset = 15;

    @xg4("video_url")  public String videoUrl;

    // ── Housekeeping ───────────────────────────────────────────────────────
    @xg4("created_at") public String createdAt;
    @xg4("updated_at") public String updatedAt;
}
