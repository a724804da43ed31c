package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Unlike the other responses, this has no success flag or pagination; categories stays null unless
 * assigned.
 */
public class StickerCategoriesResponse {
    @xg4("categories")
    public List<StickerCategory> categories;
}
