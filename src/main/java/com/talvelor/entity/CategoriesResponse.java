/*
 * Gson envelope with a success flag and the category lists; the lists stay null if "data" is
 * missing.
 */
package com.talvelor.entity;

import com.google.gson.annotations.SerializedName;

public class CategoriesResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public CategoriesData data;
}
