/*
 * Gson response for one sticker category's contents: the category's id and name beside its sticker
 * list, which is null if the key is missing.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StickersResponse {

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("stickers")
    public List<StickerItem> stickers;
}
