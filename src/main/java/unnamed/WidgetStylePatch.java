/*
 * Immutable set of 28 optional widget style attributes, where null is the value of an attribute
 * that was not given. Three constructors fill it: one takes every value directly; one keeps a
 * value only where its bit in a leading mask is set; and a defaults form forces a field to null
 * where its bit in a trailing mask is set. Bit n of each mask belongs to the n-th field in
 * declaration order, from backgroundEnabled at 1 to textShadow at 134217728. equals, hashCode and
 * toString cover all 28 fields in that same order.
 */
package unnamed;

public final class WidgetStylePatch {
    public static final WidgetStylePatchCompanion Companion = new WidgetStylePatchCompanion();
    /**
     * Every argument is null, and the mask 268435455 (0x0FFFFFFF) sets bits 0 through 27, which
     * also forces every field to null; so EMPTY has all 28 fields null and hashes to 0.
     */
    public static final WidgetStylePatch EMPTY = new WidgetStylePatch(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268435455);
    /**
     * Each field is a boxed, nullable value: Boolean flags, String colours and names, Integer and
     * Float numbers. None is validated or parsed in this class.
     */
    public final Boolean backgroundEnabled;
    /**
     * Colours are held as plain strings; this class does not check their format.
     */
    public final String backgroundColor;
    public final Integer backgroundOpacity;
    public final String gradientColor;
    public final Integer gradientAngle;
    public final String borderColor;
    /**
     * Sizes are kept as Float with no unit or range check here, so negative or NaN values pass
     * through unchanged.
     */
    public final Float borderWidth;
    public final Float cornerRadius;
    public final Float padding;
    public final Float paddingHorizontal;
    public final Float paddingVertical;
    public final Float marginHorizontal;
    public final Float marginVertical;
    public final Float contentScale;
    /**
     * opacity, like backgroundOpacity, is an Integer with no range check in this class.
     */
    public final Integer opacity;
    public final String textColor;
    public final String shapeBackgroundColor;
    /**
     * fontFamily, fontWeight, fontStyle, textTransform and textAlignment hold free strings; the
     * constructors and copy do not limit them to a fixed set.
     */
    public final String fontFamily;
    public final Float fontSize;
    public final String fontWeight;
    public final String fontStyle;
    public final String textTransform;
    public final String textAlignment;
    public final Float lineHeight;
    public final Float letterSpacing;
    /**
     * shadow and textShadow are separate flags, and shadowColor is stored independently of either.
     */
    public final Boolean shadow;
    public final String shadowColor;
    public final Boolean textShadow;

    static {
        ListUtils.listOf(new String[]{"default", "sans-serif", "sans-serif-condensed", "sans-serif-light", "sans-serif-medium", "serif", "monospace", "cursive"});
        ListUtils.listOf(new String[]{"normal", "bold"});
        ListUtils.listOf(new String[]{"none", "uppercase", "lowercase", "capitalize"});
        ListUtils.listOf(new String[]{"left", "center", "right"});
    }

    // A field whose bit is clear in the mask stays null.
    public WidgetStylePatch(int i, Boolean bool, String str, Integer num, String str2, Integer num2, String str3, Float f, Float f2, Float f3, Float f4, Float f5, Float f6, Float f7, Float f8, Integer num3, String str4, String str5, String str6, Float f9, String str7, String str8, String str9, String str10, Float f10, Float f11, Boolean bool2, String str11, Boolean bool3) {
        // Bits 0 to 14 (values 1 to 16384) cover backgroundEnabled through opacity.
        if ((i & 1) == 0) {
            this.backgroundEnabled = null;
        } else {
            this.backgroundEnabled = bool;
        }
        if ((i & 2) == 0) {
            this.backgroundColor = null;
        } else {
            this.backgroundColor = str;
        }
        if ((i & 4) == 0) {
            this.backgroundOpacity = null;
        } else {
            this.backgroundOpacity = num;
        }
        if ((i & 8) == 0) {
            this.gradientColor = null;
        } else {
            this.gradientColor = str2;
        }
        if ((i & 16) == 0) {
            this.gradientAngle = null;
        } else {
            this.gradientAngle = num2;
        }
        if ((i & 32) == 0) {
            this.borderColor = null;
        } else {
            this.borderColor = str3;
        }
        if ((i & 64) == 0) {
            this.borderWidth = null;
        } else {
            this.borderWidth = f;
        }
        if ((i & 128) == 0) {
            this.cornerRadius = null;
        } else {
            this.cornerRadius = f2;
        }
        if ((i & 256) == 0) {
            this.padding = null;
        } else {
            this.padding = f3;
        }
        if ((i & 512) == 0) {
            this.paddingHorizontal = null;
        } else {
            this.paddingHorizontal = f4;
        }
        if ((i & 1024) == 0) {
            this.paddingVertical = null;
        } else {
            this.paddingVertical = f5;
        }
        if ((i & 2048) == 0) {
            this.marginHorizontal = null;
        } else {
            this.marginHorizontal = f6;
        }
        if ((i & 4096) == 0) {
            this.marginVertical = null;
        } else {
            this.marginVertical = f7;
        }
        if ((i & 8192) == 0) {
            this.contentScale = null;
        } else {
            this.contentScale = f8;
        }
        if ((i & 16384) == 0) {
            this.opacity = null;
        } else {
            this.opacity = num3;
        }
        // Bits 15 to 27 (32768 to 134217728) cover textColor through textShadow; the constant is
        // written first here, but the test is the same.
        if ((32768 & i) == 0) {
            this.textColor = null;
        } else {
            this.textColor = str4;
        }
        if ((65536 & i) == 0) {
            this.shapeBackgroundColor = null;
        } else {
            this.shapeBackgroundColor = str5;
        }
        if ((131072 & i) == 0) {
            this.fontFamily = null;
        } else {
            this.fontFamily = str6;
        }
        if ((262144 & i) == 0) {
            this.fontSize = null;
        } else {
            this.fontSize = f9;
        }
        if ((524288 & i) == 0) {
            this.fontWeight = null;
        } else {
            this.fontWeight = str7;
        }
        if ((1048576 & i) == 0) {
            this.fontStyle = null;
        } else {
            this.fontStyle = str8;
        }
        if ((2097152 & i) == 0) {
            this.textTransform = null;
        } else {
            this.textTransform = str9;
        }
        if ((4194304 & i) == 0) {
            this.textAlignment = null;
        } else {
            this.textAlignment = str10;
        }
        if ((8388608 & i) == 0) {
            this.lineHeight = null;
        } else {
            this.lineHeight = f10;
        }
        if ((16777216 & i) == 0) {
            this.letterSpacing = null;
        } else {
            this.letterSpacing = f11;
        }
        if ((33554432 & i) == 0) {
            this.shadow = null;
        } else {
            this.shadow = bool2;
        }
        if ((67108864 & i) == 0) {
            this.shadowColor = null;
        } else {
            this.shadowColor = str11;
        }
        // Bit 27 is the highest bit used; bits 28 to 31 of the mask are never read.
        if ((i & 134217728) == 0) {
            this.textShadow = null;
        } else {
            this.textShadow = bool3;
        }
    }

    /**
     * Builds a new patch from widgetStylePatch in which ten fields survive only when their bit in
     * i is set and are null otherwise. Those are bits 0 to 4 (backgroundEnabled to gradientAngle),
     * bits 8 to 10 (padding, paddingHorizontal, paddingVertical) and bits 15 and 16 (textColor,
     * shapeBackgroundColor). The other eighteen fields are copied whatever i holds; a set bit
     * means keep, as in the leading-mask constructor.
     */
    public static WidgetStylePatch copy$default(WidgetStylePatch widgetStylePatch, int i) {
        Boolean bool;
        String str;
        Integer num;
        String str2;
        Integer num2;
        Float f;
        Float f2;
        Float f3;
        String str3;
        String str4;
        // Example: i = 0 clears all ten masked fields; i = 1 | 256 keeps backgroundEnabled and
        // padding and clears the other eight.
        if ((i & 1) != 0) {
            bool = widgetStylePatch.backgroundEnabled;
        } else {
            bool = null;
        }
        if ((i & 2) != 0) {
            str = widgetStylePatch.backgroundColor;
        } else {
            str = null;
        }
        if ((i & 4) != 0) {
            num = widgetStylePatch.backgroundOpacity;
        } else {
            num = null;
        }
        if ((i & 8) != 0) {
            str2 = widgetStylePatch.gradientColor;
        } else {
            str2 = null;
        }
        if ((i & 16) != 0) {
            num2 = widgetStylePatch.gradientAngle;
        } else {
            num2 = null;
        }
        // Bits 5 to 7 are not read, so borderColor, borderWidth and cornerRadius always carry
        // over.
        String str5 = widgetStylePatch.borderColor;
        Float f4 = widgetStylePatch.borderWidth;
        Float f5 = widgetStylePatch.cornerRadius;
        if ((i & 256) != 0) {
            f = widgetStylePatch.padding;
        } else {
            f = null;
        }
        if ((i & 512) != 0) {
            f2 = widgetStylePatch.paddingHorizontal;
        } else {
            f2 = null;
        }
        if ((i & 1024) != 0) {
            f3 = widgetStylePatch.paddingVertical;
        } else {
            f3 = null;
        }
        // Bits 11 to 14 are not read, so the two margins, contentScale and opacity always carry
        // over.
        Float f6 = widgetStylePatch.marginHorizontal;
        Float f7 = widgetStylePatch.marginVertical;
        Float f8 = widgetStylePatch.contentScale;
        Integer num3 = widgetStylePatch.opacity;
        if ((i & 32768) != 0) {
            str3 = widgetStylePatch.textColor;
        } else {
            str3 = null;
        }
        if ((i & 65536) != 0) {
            str4 = widgetStylePatch.shapeBackgroundColor;
        } else {
            str4 = null;
        }
        // Bits 17 and above are not read, so every typography and shadow field carries over
        // unchanged.
        String str6 = widgetStylePatch.fontFamily;
        Float f9 = widgetStylePatch.fontSize;
        String str7 = widgetStylePatch.fontWeight;
        String str8 = widgetStylePatch.fontStyle;
        String str9 = widgetStylePatch.textTransform;
        String str10 = widgetStylePatch.textAlignment;
        Float f10 = widgetStylePatch.lineHeight;
        Float f11 = widgetStylePatch.letterSpacing;
        Boolean bool2 = widgetStylePatch.shadow;
        String str11 = widgetStylePatch.shadowColor;
        Boolean bool3 = widgetStylePatch.textShadow;
        widgetStylePatch.getClass();
        // Goes to the all-values constructor, so no second mask is applied and the null choices
        // above are final.
        return new WidgetStylePatch(bool, str, num, str2, num2, str5, f4, f5, f, f2, f3, f6, f7, f8, num3, str3, str4, str6, f9, str7, str8, str9, str10, f10, f11, bool2, str11, bool3);
    }

    /**
     * Compares all 28 fields pairwise through Equality.areEqual in declaration order and returns
     * false at the first mismatch. Instances holding the same values compare equal whichever
     * constructor made them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetStylePatch)) {
            return false;
        }
        WidgetStylePatch widgetStylePatch = (WidgetStylePatch) obj;
        if (!Equality.areEqual(this.backgroundEnabled, widgetStylePatch.backgroundEnabled)) {
            return false;
        }
        if (!Equality.areEqual(this.backgroundColor, widgetStylePatch.backgroundColor)) {
            return false;
        }
        if (!Equality.areEqual(this.backgroundOpacity, widgetStylePatch.backgroundOpacity)) {
            return false;
        }
        if (!Equality.areEqual(this.gradientColor, widgetStylePatch.gradientColor)) {
            return false;
        }
        if (!Equality.areEqual(this.gradientAngle, widgetStylePatch.gradientAngle)) {
            return false;
        }
        if (!Equality.areEqual(this.borderColor, widgetStylePatch.borderColor)) {
            return false;
        }
        if (!Equality.areEqual(this.borderWidth, widgetStylePatch.borderWidth)) {
            return false;
        }
        if (!Equality.areEqual(this.cornerRadius, widgetStylePatch.cornerRadius)) {
            return false;
        }
        if (!Equality.areEqual(this.padding, widgetStylePatch.padding)) {
            return false;
        }
        if (!Equality.areEqual(this.paddingHorizontal, widgetStylePatch.paddingHorizontal)) {
            return false;
        }
        if (!Equality.areEqual(this.paddingVertical, widgetStylePatch.paddingVertical)) {
            return false;
        }
        if (!Equality.areEqual(this.marginHorizontal, widgetStylePatch.marginHorizontal)) {
            return false;
        }
        if (!Equality.areEqual(this.marginVertical, widgetStylePatch.marginVertical)) {
            return false;
        }
        if (!Equality.areEqual(this.contentScale, widgetStylePatch.contentScale)) {
            return false;
        }
        if (!Equality.areEqual(this.opacity, widgetStylePatch.opacity)) {
            return false;
        }
        if (!Equality.areEqual(this.textColor, widgetStylePatch.textColor)) {
            return false;
        }
        if (!Equality.areEqual(this.shapeBackgroundColor, widgetStylePatch.shapeBackgroundColor)) {
            return false;
        }
        if (!Equality.areEqual(this.fontFamily, widgetStylePatch.fontFamily)) {
            return false;
        }
        if (!Equality.areEqual(this.fontSize, widgetStylePatch.fontSize)) {
            return false;
        }
        if (!Equality.areEqual(this.fontWeight, widgetStylePatch.fontWeight)) {
            return false;
        }
        if (!Equality.areEqual(this.fontStyle, widgetStylePatch.fontStyle)) {
            return false;
        }
        if (!Equality.areEqual(this.textTransform, widgetStylePatch.textTransform)) {
            return false;
        }
        if (!Equality.areEqual(this.textAlignment, widgetStylePatch.textAlignment)) {
            return false;
        }
        if (!Equality.areEqual(this.lineHeight, widgetStylePatch.lineHeight)) {
            return false;
        }
        if (!Equality.areEqual(this.letterSpacing, widgetStylePatch.letterSpacing)) {
            return false;
        }
        if (!Equality.areEqual(this.shadow, widgetStylePatch.shadow)) {
            return false;
        }
        if (!Equality.areEqual(this.shadowColor, widgetStylePatch.shadowColor)) {
            return false;
        }
        if (!Equality.areEqual(this.textShadow, widgetStylePatch.textShadow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, counting null
        // as 0; int overflow wraps. All null gives 0. With only textShadow = true the result is
        // Boolean.TRUE.hashCode() = 1231; with only shadowColor = "a" it is 97 × 31 = 3007, since
        // that field is multiplied once.
        int i = 0;
        Boolean bool = this.backgroundEnabled;
        // backgroundEnabled's term is multiplied by 31 twenty-seven times before the sum ends,
        // once per following field.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.backgroundColor;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.backgroundOpacity;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.gradientColor;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.gradientAngle;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str3 = this.borderColor;
        int hashCode6 = (hashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Float f = this.borderWidth;
        int hashCode7 = (hashCode6 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.cornerRadius;
        int hashCode8 = (hashCode7 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.padding;
        int hashCode9 = (hashCode8 + (f3 == null ? 0 : f3.hashCode())) * 31;
        Float f4 = this.paddingHorizontal;
        int hashCode10 = (hashCode9 + (f4 == null ? 0 : f4.hashCode())) * 31;
        Float f5 = this.paddingVertical;
        int hashCode11 = (hashCode10 + (f5 == null ? 0 : f5.hashCode())) * 31;
        Float f6 = this.marginHorizontal;
        int hashCode12 = (hashCode11 + (f6 == null ? 0 : f6.hashCode())) * 31;
        Float f7 = this.marginVertical;
        int hashCode13 = (hashCode12 + (f7 == null ? 0 : f7.hashCode())) * 31;
        Float f8 = this.contentScale;
        int hashCode14 = (hashCode13 + (f8 == null ? 0 : f8.hashCode())) * 31;
        Integer num3 = this.opacity;
        int hashCode15 = (hashCode14 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str4 = this.textColor;
        int hashCode16 = (hashCode15 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.shapeBackgroundColor;
        int hashCode17 = (hashCode16 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.fontFamily;
        int hashCode18 = (hashCode17 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Float f9 = this.fontSize;
        int hashCode19 = (hashCode18 + (f9 == null ? 0 : f9.hashCode())) * 31;
        String str7 = this.fontWeight;
        int hashCode20 = (hashCode19 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.fontStyle;
        int hashCode21 = (hashCode20 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.textTransform;
        int hashCode22 = (hashCode21 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.textAlignment;
        int hashCode23 = (hashCode22 + (str10 == null ? 0 : str10.hashCode())) * 31;
        Float f10 = this.lineHeight;
        int hashCode24 = (hashCode23 + (f10 == null ? 0 : f10.hashCode())) * 31;
        Float f11 = this.letterSpacing;
        int hashCode25 = (hashCode24 + (f11 == null ? 0 : f11.hashCode())) * 31;
        Boolean bool2 = this.shadow;
        int hashCode26 = (hashCode25 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str11 = this.shadowColor;
        int hashCode27 = (hashCode26 + (str11 == null ? 0 : str11.hashCode())) * 31;
        Boolean bool3 = this.textShadow;
        // The last field is added after the final multiply, so its hash enters unscaled.
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        return hashCode27 + i;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order inside WidgetStylePatch(...), and
        // null fields print as the text null; EMPTY prints backgroundEnabled=null and so on
        // through textShadow=null.
        StringBuilder sb = new StringBuilder("WidgetStylePatch(backgroundEnabled=");
        sb.append(this.backgroundEnabled);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", backgroundOpacity=");
        sb.append(this.backgroundOpacity);
        sb.append(", gradientColor=");
        sb.append(this.gradientColor);
        sb.append(", gradientAngle=");
        sb.append(this.gradientAngle);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", borderWidth=");
        sb.append(this.borderWidth);
        sb.append(", cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(", padding=");
        sb.append(this.padding);
        sb.append(", paddingHorizontal=");
        sb.append(this.paddingHorizontal);
        sb.append(", paddingVertical=");
        sb.append(this.paddingVertical);
        sb.append(", marginHorizontal=");
        sb.append(this.marginHorizontal);
        sb.append(", marginVertical=");
        sb.append(this.marginVertical);
        sb.append(", contentScale=");
        sb.append(this.contentScale);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", shapeBackgroundColor=");
        sb.append(this.shapeBackgroundColor);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", textTransform=");
        sb.append(this.textTransform);
        sb.append(", textAlignment=");
        // The chain continues the same pattern for the last five fields and then closes the
        // parenthesis.
        return sb.append(this.textAlignment).append(", lineHeight=").append(this.lineHeight).append(", letterSpacing=").append(this.letterSpacing)
                .append(", shadow=").append(this.shadow).append(", shadowColor=").append(this.shadowColor).append(", textShadow=").append(this.textShadow)
                .append(")").toString();
    }

    /**
     * Stores every argument as given, nulls included, with no mask; copy$default and the defaults
     * constructor both end here.
     */
    public WidgetStylePatch(Boolean bool, String str, Integer num, String str2, Integer num2, String str3, Float f, Float f2, Float f3, Float f4, Float f5, Float f6, Float f7, Float f8, Integer num3, String str4, String str5, String str6, Float f9, String str7, String str8, String str9, String str10, Float f10, Float f11, Boolean bool2, String str11, Boolean bool3) {
        this.backgroundEnabled = bool;
        this.backgroundColor = str;
        this.backgroundOpacity = num;
        this.gradientColor = str2;
        this.gradientAngle = num2;
        this.borderColor = str3;
        this.borderWidth = f;
        this.cornerRadius = f2;
        this.padding = f3;
        this.paddingHorizontal = f4;
        this.paddingVertical = f5;
        this.marginHorizontal = f6;
        this.marginVertical = f7;
        this.contentScale = f8;
        this.opacity = num3;
        this.textColor = str4;
        this.shapeBackgroundColor = str5;
        this.fontFamily = str6;
        this.fontSize = f9;
        this.fontWeight = str7;
        this.fontStyle = str8;
        this.textTransform = str9;
        this.textAlignment = str10;
        this.lineHeight = f10;
        this.letterSpacing = f11;
        this.shadow = bool2;
        this.shadowColor = str11;
        this.textShadow = bool3;
    }

    /**
     * Works the opposite way to the leading-mask constructor: a set bit forces its field to null,
     * and a clear bit keeps the argument. There are only 23 value arguments, so paddingHorizontal,
     * paddingVertical, marginHorizontal, marginVertical and contentScale (bits 9 to 13) are always
     * null and those bits are ignored. Example: i = 0 keeps all 23 arguments; i = 1 nulls only
     * backgroundEnabled.
     */
    public WidgetStylePatch(Boolean bool, String str, Integer num, String str2, Integer num2, String str3, Float f, Float f2, Float f3, Integer num3, String str4, String str5, String str6, Float f4, String str7, String str8, String str9, String str10, Float f5, Float f6, Boolean bool2, String str11, Boolean bool3, int i) {
        // Each conditional tests the bit the leading-mask constructor uses for the same field, so
        // one bit numbering serves both forms.
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : num2, (i & 32) != 0 ? null : str3, (i & 64) != 0 ? null : f, (i & 128) != 0 ? null : f2, (i & 256) != 0 ? null : f3, (Float) null, (Float) null, (Float) null, (Float) null, (Float) null, (i & 16384) != 0 ? null : num3, (32768 & i) != 0 ? null : str4, (65536 & i) != 0 ? null : str5, (131072 & i) != 0 ? null : str6, (262144 & i) != 0 ? null : f4, (524288 & i) != 0 ? null : str7, (1048576 & i) != 0 ? null : str8, (2097152 & i) != 0 ? null : str9, (4194304 & i) != 0 ? null : str10, (8388608 & i) != 0 ? null : f5, (16777216 & i) != 0 ? null : f6, (33554432 & i) != 0 ? null : bool2, (67108864 & i) != 0 ? null : str11, (i & 134217728) != 0 ? null : bool3);
    }
}
