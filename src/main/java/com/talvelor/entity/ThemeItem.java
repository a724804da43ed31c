package com.talvelor.entity;

import unnamed.xg4;

public class ThemeItem {

    @xg4("id") private String id;
    @xg4("name") private String name;
    @xg4("category") private String category;
    /**
     * rating is a double and downloadCount a long here, so unset values read 0 rather than null.
     */
    @xg4("rating") private double rating;

    @xg4("download_count") private long downloadCount;

    @xg4("thumbnail_url") private String thumbnailUrl;

    @xg4("button_color") private String buttonColor;

    @xg4("background_blur") private boolean backgroundBlur;

    @xg4("playstore_link") private String playStoreLink;

    @xg4("layout") private ThemeLayout layout;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public double getRating() { return rating; }
    public long getDownloadCount() { return downloadCount; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getButtonColor() { return buttonColor; }
    public String getPlayStoreLink() { return playStoreLink; }
    public ThemeLayout getLayout() { return layout; }
    public boolean isBackgroundBlur() { return backgroundBlur; }

    // package name taken from the "id=" query part of the store link
    public String getPackage() {
        // Returns everything after the first "id=", including any later query parameters:
        // "details?id=a.b&hl=en" gives "a.b&hl=en". Returns an empty string, never null, when the
        // link is null or has no "id=".
        if (playStoreLink != null && playStoreLink.contains("id=")) {
            return playStoreLink.substring(playStoreLink.indexOf("id=") + 3);
        }
        return "";
    }
}
