/*
 * Every field is a boxed or reference type, so null keeps the widget's own value, while 0, false
 * or an empty string replace it.
 */
package unnamed;

/** A style preset's overrides; null leaves the widget's own value. */
public final class WidgetStyleOverrides {
    public String accentColor;
    /**
     * false switches the background off; only null leaves the widget's setting alone.
     */
    public Boolean backgroundEnabled;
    public String backgroundColor;
    public Integer backgroundOpacity;
    public String gradientColor;
    public Integer gradientAngle;
    public String borderColor;
    public Float borderWidth;
    public Float cornerRadius;
    public Float padding;
    public Integer paddingHorizontal;
    public String textColor;
    public String fontFamily;
    public String fontWeight;
    public Float letterSpacing;
    public String fontStyle;
    public String textTransform;
    public String textAlign;
    public String iconColor;
    public Float lineHeight;
    public Float shadowRadius;
    public Boolean textShadow;
    public String shapeBackgroundColor;
    public Boolean shadow;
}
