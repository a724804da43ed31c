package com.talvelor.entity;

import unnamed.xg4;

/**
 * Both fields start at Java defaults, false and null, until assigned.
 */
public class CategoriesResponse {
    @xg4("success")
    public boolean success;

    @xg4("data")
    public CategoriesData data;
}
