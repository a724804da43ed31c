package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Mirrors FontsResponse with ringtone items; data and pagination stay null unless assigned.
 */
public class RingtonesResponse {
    @xg4("success")    public boolean         success;
    @xg4("data")       public List<RingtoneItem> data;
    @xg4("pagination") public Pagination      pagination;
}
