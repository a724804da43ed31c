package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class ThemeItem {

    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("category") private String category;
    /**
     * rating is a double and downloadCount a long here, so unset values read 0 rather than null.
     */
    @SerializedName("rating") private double rating;

    @SerializedName("download_count") private long downloadCount;

    @SerializedName("thumbnail_url") private String thumbnailUrl;

    @SerializedName("button_color") private String buttonColor;

    @SerializedName("background_blur") private boolean backgroundBlur;

    @SerializedName("playstore_link") private String playStoreLink;

    @SerializedName("layout") private ThemeLayout layout;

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
        // Returns the text after the first "id=", up to the next "&" if there is one:
        // "details?id=a.b&hl=en" gives "a.b". Returns an empty string, never null, when the
        // link is null or has no "id=".
        if (playStoreLink != null && playStoreLink.contains("id=")) {
            String pkg = playStoreLink.substring(playStoreLink.indexOf("id=") + 3);
            int amp = pkg.indexOf('&');
            return amp >= 0 ? pkg.substring(0, amp) : pkg;
        }
        return "";
    }
}
