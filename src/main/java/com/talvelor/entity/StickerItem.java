/*
 * Gson model of one sticker image. sortOrder defaults to 0 when absent, so stickers without it
 * tie.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class StickerItem {

    @SerializedName("stickerId")
    public String stickerId;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("sortOrder")
    public int sortOrder;
}
