package com.talvelor.entity;

import unnamed.xg4;

public class StickerItem {

    @xg4("stickerId")
    public String stickerId;

    @xg4("name")
    public String name;

    @xg4("url")
    public String url;

    /**
     * sortOrder is a primitive and reads 0 when unset, so unordered items all tie.
     */
    @xg4("sortOrder")
    public int sortOrder;
}
