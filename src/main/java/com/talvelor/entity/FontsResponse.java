/*
 * Gson envelope for one page of fonts: a success flag, the items on the page and the Pagination
 * block for that page.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FontsResponse {
    @SerializedName("success")    public boolean      success;
    @SerializedName("data")       public List<FontItem> data;
    @SerializedName("pagination") public Pagination   pagination;
}
