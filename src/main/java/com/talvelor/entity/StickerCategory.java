package com.talvelor.entity;

import unnamed.xg4;

public class StickerCategory {

    @xg4("categoryId")
    public String categoryId;

    @xg4("name")
    public String name;

    @xg4("thumbnailUrl")
    public String thumbnailUrl;

    /**
     * Both counts are primitive ints, so a missing value reads as 0 rather than null.
     */
    @xg4("stickerCount")
    public int stickerCount;

    @xg4("sortOrder")
    public int sortOrder;
}
