package com.talvelor.entity;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.xg4;

public class Theme implements Serializable {

    /**
     * The field name differs from the annotated key "data"; the accessors use the appThems
     * spelling.
     */
    @xg4("data")
    ArrayList<ThemeData> appThems;

    public ArrayList<ThemeData> getAppThems() { return appThems; }
    public void setAppThems(ArrayList<ThemeData> appThems) { this.appThems = appThems; }
}
