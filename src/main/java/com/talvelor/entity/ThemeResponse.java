package com.talvelor.entity;

import java.util.List;

import unnamed.xg4;

/**
 * Fields are private and read through getters; data is null and success false unless assigned.
 */
public class ThemeResponse {

    @xg4("success")
    private boolean success;

    @xg4("data")
    private List<ThemeItem> data;

    public List<ThemeItem> getData() { return data; }
    public boolean isSuccess() { return success; }
}
