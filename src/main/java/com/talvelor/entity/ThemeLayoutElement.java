/*
 * Serializable Gson model of one layout element. It holds the element's type, grid position and
 * span, the style of its time and date text, and its icon settings.
 */
package com.talvelor.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ThemeLayoutElement implements Serializable {

    @SerializedName("id")             public String  id;
    @SerializedName("layout_id")      public String  layoutId;
    @SerializedName("element_type")   public String  elementType;
    @SerializedName("sub_type")       public String  subType;
    @SerializedName("position")       public String  position;
    /**
     * Primitive spans and order default to 0 when absent, so a missing span reads as 0, not 1.
     */
    @SerializedName("row_span")       public int     rowSpan;
    @SerializedName("col_span")       public int     colSpan;
    @SerializedName("display_order")  public int     displayOrder;
    @SerializedName("color_time")     public String  colorTime;
    @SerializedName("font_time")      public String  fontTime;
    /**
     * The font sizes are boxed, so an absent key stays null and differs from an explicit 0.
     * Unboxing one without a null check throws NullPointerException.
     */
    @SerializedName("font_size_time") public Integer fontSizeTime;
    @SerializedName("color_date")     public String  colorDate;
    @SerializedName("font_date")      public String  fontDate;
    @SerializedName("font_size_date") public Integer fontSizeDate;
    @SerializedName("thumbnail")      public String  thumbnail;
    // ── Icon element fields ───────────────────────────────────────────────────
    @SerializedName("icon_left")       public String  iconLeft;
    @SerializedName("icon_right")      public String  iconRight;
    @SerializedName("icon_left_type")  public String  iconLeftType;
    @SerializedName("icon_right_type") public String  iconRightType;
    /**
     * Boxed for the same reason: null means not set, which differs from false.
     */
    @SerializedName("icon_bg_enabled") public Boolean iconBgEnabled;
    @SerializedName("icon_bg_color")   public String  iconBgColor;
}
