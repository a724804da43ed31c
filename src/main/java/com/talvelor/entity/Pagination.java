package com.talvelor.entity;

import unnamed.xg4;

/**
 * Unset fields read as 0 and false, which looks the same as an empty final page.
 */
public class Pagination {
    @xg4("total")    public int     total;
    @xg4("limit")    public int     limit;
    @xg4("offset")   public int     offset;
    @xg4("has_more") public boolean hasMore;
}
