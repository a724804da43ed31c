/*
 * Gson envelope for one page of ringtones: a success flag, the page's items and its Pagination
 * block.
 */
package com.talvelor.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RingtonesResponse {
    @SerializedName("success")    public boolean         success;
    @SerializedName("data")       public List<RingtoneItem> data;
    @SerializedName("pagination") public Pagination      pagination;
}
