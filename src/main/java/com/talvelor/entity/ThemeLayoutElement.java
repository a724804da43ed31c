package com.talvelor.entity;

import java.io.Serializable;

import unnamed.xg4;

public class ThemeLayoutElement implements Serializable {

    @xg4("id")             public String  id;
    @xg4("layout_id")      public String  layoutId;
    @xg4("element_type")   public String  elementType;
    @xg4("sub_type")       public String  subType;
    @xg4("position")       public String  position;
    @xg4("row_span")       public int     rowSpan;
    @xg4("col_span")       public int     colSpan;
    @xg4("display_order")  public int     displayOrder;
    @xg4("color_time")     public String  colorTime;
    @xg4("font_time")      public String  fontTime;
    /**
     * fontSizeTime and fontSizeDate are boxed, so an absent size stays null, unlike the int spans
     * and displayOrder, which read 0; unboxing a null one throws NullPointerException.
     */
    @xg4("font_size_time") public Integer fontSizeTime;
    @xg4("color_date")     public String  colorDate;
    @xg4("font_date")      public String  fontDate;
    @xg4("font_size_date") public Integer fontSizeDate;
    @xg4("thumbnail")      public String  thumbnail;
    // ── Icon element fields ───────────────────────────────────────────────────
    @xg4("icon_left")       public String  iconLeft;
    @xg4("icon_right")      public String  iconRight;
    @xg4("icon_left_type")  public String  iconLeftType;
    @xg4("icon_right_type") public String  iconRightType;
    /**
     * A boxed Boolean keeps null distinct from false; unboxing null throws NullPointerException.
     */
    @xg4("icon_bg_enabled") public Boolean iconBgEnabled;
    @xg4("icon_bg_color")   public String  iconBgColor;
}
