package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Carries one category's id and name alongside its stickers, with no success flag.
 */
public class StickersResponse {

    @xg4("categoryId")
    public String categoryId;

    @xg4("name")
    public String name;

    @xg4("stickers")
    public List<StickerItem> stickers;
}
