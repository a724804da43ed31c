/*
 * Gson envelope for a theme list: a success flag and ThemeItem entries, both private and read only
 * through the getters.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ThemeResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<ThemeItem> data;

    public List<ThemeItem> getData() { return data; }
    public boolean isSuccess() { return success; }
}
