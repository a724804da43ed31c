/*
 * Gson model of one sticker category. Its JSON keys are camelCase, unlike the snake_case keys of
 * the font and wallpaper models. The count and order default to 0 when absent.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class StickerCategory {

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    @SerializedName("stickerCount")
    public int stickerCount;

    @SerializedName("sortOrder")
    public int sortOrder;
}
