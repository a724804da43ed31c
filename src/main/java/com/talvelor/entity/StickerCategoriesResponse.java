/*
 * Gson wrapper for the sticker category list; it has no success flag or pagination.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StickerCategoriesResponse {
    @SerializedName("categories")
    public List<StickerCategory> categories;
}
