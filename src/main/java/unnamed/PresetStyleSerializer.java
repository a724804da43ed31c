/*
 * Serializes PresetStyle values as a structure of 25 indexed elements and rebuilds them from one.
 * The static block builds the shared descriptor and names elements 0 to 24 in one fixed order. a
 * writes each element at its index, b reads elements back by the index the input reports, and c
 * lists the element serializers in that same order. Index, name, element serializer and
 * PresetStyle constructor position must all line up, so adding or moving a field means changing
 * all four places together, while d hands out the descriptor every other method opens and closes
 * structures with.
 */
package unnamed;

/**
 * Holds no instance state; the one shared object is INSTANCE, built in the static block together
 * with the descriptor.
 */
public final class PresetStyleSerializer implements cr1 {

    /**
     * Assigned after the descriptor is fully built, although the object itself is created first
     * because go3 takes it as a constructor argument.
     */
    public static final PresetStyleSerializer INSTANCE;
    /**
     * Shared by a, b and d; its indexes are the ones passed to q and v, and it carries the 25
     * element names registered in the static block.
     */
    private static final sf4 descriptor;

    /**
     * Copies every property into a local first, then opens the structure with encoder.a, writes
     * elements 0 through 24 in index order and closes it with w. A null property is skipped unless
     * output.x reports true, in which case the null itself is passed to q. Example: a style with
     * only fontSize set, where x is false, produces a structure holding element 14 alone.
     */
    @Override
    public final void a(os4 encoder, Object value) {
        // Anything other than a PresetStyle fails here with ClassCastException; a null value
        // passes the cast and fails with NullPointerException on the next line's field read.
        PresetStyle style = (PresetStyle) value;
        String shadowColor = style.shadowColor;
        Boolean textShadow = style.textShadow;
        Boolean shadow = style.shadow;
        String textAlignment = style.textAlignment;
        String textTransform = style.textTransform;
        String fontStyle = style.fontStyle;
        String fontWeight = style.fontWeight;
        String fontFamily = style.fontFamily;
        Float lineHeight = style.lineHeight;
        Float letterSpacing = style.letterSpacing;
        Float fontSize = style.fontSize;
        Float padding = style.padding;
        Integer opacity = style.opacity;
        Float cornerRadius = style.cornerRadius;
        Float borderWidth = style.borderWidth;
        String borderColor = style.borderColor;
        String shapeBackgroundColor = style.shapeBackgroundColor;
        String accentColor = style.accentColor;
        String textColor = style.textColor;
        Integer gradientAngle = style.gradientAngle;
        String gradientColor = style.gradientColor;
        String backgroundImage = style.backgroundImage;
        Integer backgroundOpacity = style.backgroundOpacity;
        String backgroundColor = style.backgroundColor;
        Boolean backgroundEnabled = style.backgroundEnabled;

        sf4 descriptor = PresetStyleSerializer.descriptor;
        // All writes go to the structure encoder returned here, and the w call at the end closes
        // that same object.
        os4 output = encoder.a(descriptor);
        // Each field is written when the format asks for defaults or when it is set
        if (output.x(descriptor) || backgroundEnabled != null) {
            // q receives the descriptor, the element index, the element serializer and the value,
            // which may be null when x forced the write.
            output.q(descriptor, 0, rv.a, backgroundEnabled);
        }
        if (output.x(descriptor) || backgroundColor != null) {
            output.q(descriptor, 1, ys4.a, backgroundColor);
        }
        if (output.x(descriptor) || backgroundOpacity != null) {
            // Integer properties go through r52.a, String ones through ys4.a, Float ones through
            // hi1.a and Boolean ones through rv.a; b and c repeat exactly this pairing per index.
            output.q(descriptor, 2, r52.a, backgroundOpacity);
        }
        if (output.x(descriptor) || backgroundImage != null) {
            output.q(descriptor, 3, ys4.a, backgroundImage);
        }
        if (output.x(descriptor) || gradientColor != null) {
            output.q(descriptor, 4, ys4.a, gradientColor);
        }
        if (output.x(descriptor) || gradientAngle != null) {
            output.q(descriptor, 5, r52.a, gradientAngle);
        }
        if (output.x(descriptor) || textColor != null) {
            output.q(descriptor, 6, ys4.a, textColor);
        }
        if (output.x(descriptor) || accentColor != null) {
            output.q(descriptor, 7, ys4.a, accentColor);
        }
        if (output.x(descriptor) || shapeBackgroundColor != null) {
            output.q(descriptor, 8, ys4.a, shapeBackgroundColor);
        }
        if (output.x(descriptor) || borderColor != null) {
            output.q(descriptor, 9, ys4.a, borderColor);
        }
        if (output.x(descriptor) || borderWidth != null) {
            output.q(descriptor, 10, hi1.a, borderWidth);
        }
        if (output.x(descriptor) || cornerRadius != null) {
            output.q(descriptor, 11, hi1.a, cornerRadius);
        }
        if (output.x(descriptor) || opacity != null) {
            output.q(descriptor, 12, r52.a, opacity);
        }
        if (output.x(descriptor) || padding != null) {
            output.q(descriptor, 13, hi1.a, padding);
        }
        if (output.x(descriptor) || fontSize != null) {
            output.q(descriptor, 14, hi1.a, fontSize);
        }
        if (output.x(descriptor) || letterSpacing != null) {
            output.q(descriptor, 15, hi1.a, letterSpacing);
        }
        if (output.x(descriptor) || lineHeight != null) {
            output.q(descriptor, 16, hi1.a, lineHeight);
        }
        if (output.x(descriptor) || fontFamily != null) {
            output.q(descriptor, 17, ys4.a, fontFamily);
        }
        if (output.x(descriptor) || fontWeight != null) {
            output.q(descriptor, 18, ys4.a, fontWeight);
        }
        if (output.x(descriptor) || fontStyle != null) {
            output.q(descriptor, 19, ys4.a, fontStyle);
        }
        if (output.x(descriptor) || textTransform != null) {
            output.q(descriptor, 20, ys4.a, textTransform);
        }
        if (output.x(descriptor) || textAlignment != null) {
            output.q(descriptor, 21, ys4.a, textAlignment);
        }
        if (output.x(descriptor) || shadow != null) {
            output.q(descriptor, 22, rv.a, shadow);
        }
        if (output.x(descriptor) || textShadow != null) {
            output.q(descriptor, 23, rv.a, textShadow);
        }
        if (output.x(descriptor) || shadowColor != null) {
            output.q(descriptor, 24, ys4.a, shadowColor);
        }
        // Runs once after the last element, even when every property was null and nothing was
        // written.
        output.w(descriptor);
    }

    /**
     * Reads elements in whatever order input.f reports them, so the input may list them in any
     * sequence or leave some out, and each absent property stays null. The loop ends when f
     * returns -1; then the structure is closed with n and a PresetStyle is built from the mask and
     * the 25 values. An index outside 0 to 24 is passed to yd4.e and the method returns null
     * instead of a style.
     */
    @Override
    public final Object b(ks0 decoder) {
        sf4 descriptor = PresetStyleSerializer.descriptor;
        // Every read goes through this structure decoder, which n closes after the loop.
        tc0 input = decoder.s(descriptor);
        int index;
        String shadowColor = null;
        Boolean textShadow = null;
        Boolean shadow = null;
        Integer opacity = null;
        String textAlignment = null;
        // Bit n is set once field n has been read
        int bitMask = 0;
        Float padding = null;
        Float fontSize = null;
        Float letterSpacing = null;
        Float lineHeight = null;
        String fontFamily = null;
        String fontWeight = null;
        String fontStyle = null;
        String textTransform = null;
        // Acts as the loop flag: 1 while reading, set to 0 only by the -1 index.
        int reading = 1;
        Boolean backgroundEnabled = null;
        String backgroundColor = null;
        Integer backgroundOpacity = null;
        String backgroundImage = null;
        String gradientColor = null;
        Integer gradientAngle = null;
        String textColor = null;
        String accentColor = null;
        String shapeBackgroundColor = null;
        String borderColor = null;
        Float borderWidth = null;
        Float cornerRadius = null;
        while (reading != 0) {
            // Yields the next element index present in the input, or -1 once there are no more.
            index = input.f(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    // The current value is passed to v, so if an index appears twice the second
                    // read receives the first result and the bit just stays set.
                    backgroundEnabled = (Boolean) input.v(descriptor, 0, rv.a, backgroundEnabled);
                    // Each bit is 1 shifted left by the index: index 0 gives 1, index 14 gives
                    // 16384, index 24 gives 16777216. Reading only elements 1 and 14 leaves
                    // bitMask at 2 | 16384 = 16386; all 25 give 33554431, which still fits in an
                    // int.
                    bitMask |= 1;
                    break;
                case 1:
                    backgroundColor = (String) input.v(descriptor, 1, ys4.a, backgroundColor);
                    bitMask |= 2;
                    break;
                case 2:
                    backgroundOpacity = (Integer) input.v(descriptor, 2, r52.a, backgroundOpacity);
                    bitMask |= 4;
                    break;
                case 3:
                    backgroundImage = (String) input.v(descriptor, 3, ys4.a, backgroundImage);
                    bitMask |= 8;
                    break;
                case 4:
                    gradientColor = (String) input.v(descriptor, 4, ys4.a, gradientColor);
                    bitMask |= 16;
                    break;
                case 5:
                    gradientAngle = (Integer) input.v(descriptor, 5, r52.a, gradientAngle);
                    bitMask |= 32;
                    break;
                case 6:
                    textColor = (String) input.v(descriptor, 6, ys4.a, textColor);
                    bitMask |= 64;
                    break;
                case 7:
                    accentColor = (String) input.v(descriptor, 7, ys4.a, accentColor);
                    bitMask |= 128;
                    break;
                case 8:
                    shapeBackgroundColor = (String) input.v(descriptor, 8, ys4.a, shapeBackgroundColor);
                    bitMask |= 256;
                    break;
                case 9:
                    borderColor = (String) input.v(descriptor, 9, ys4.a, borderColor);
                    bitMask |= 512;
                    break;
                case 10:
                    borderWidth = (Float) input.v(descriptor, 10, hi1.a, borderWidth);
                    bitMask |= 1024;
                    break;
                case 11:
                    cornerRadius = (Float) input.v(descriptor, 11, hi1.a, cornerRadius);
                    bitMask |= 2048;
                    break;
                case 12:
                    opacity = (Integer) input.v(descriptor, 12, r52.a, opacity);
                    bitMask |= 4096;
                    break;
                case 13:
                    padding = (Float) input.v(descriptor, 13, hi1.a, padding);
                    bitMask |= 8192;
                    break;
                case 14:
                    fontSize = (Float) input.v(descriptor, 14, hi1.a, fontSize);
                    bitMask |= 16384;
                    break;
                case 15:
                    letterSpacing = (Float) input.v(descriptor, 15, hi1.a, letterSpacing);
                    bitMask |= 32768;
                    break;
                case 16:
                    lineHeight = (Float) input.v(descriptor, 16, hi1.a, lineHeight);
                    bitMask |= 65536;
                    break;
                case 17:
                    fontFamily = (String) input.v(descriptor, 17, ys4.a, fontFamily);
                    bitMask |= 131072;
                    break;
                case 18:
                    fontWeight = (String) input.v(descriptor, 18, ys4.a, fontWeight);
                    bitMask |= 262144;
                    break;
                case 19:
                    fontStyle = (String) input.v(descriptor, 19, ys4.a, fontStyle);
                    bitMask |= 524288;
                    break;
                case 20:
                    textTransform = (String) input.v(descriptor, 20, ys4.a, textTransform);
                    bitMask |= 1048576;
                    break;
                case 21:
                    textAlignment = (String) input.v(descriptor, 21, ys4.a, textAlignment);
                    bitMask |= 2097152;
                    break;
                case 22:
                    shadow = (Boolean) input.v(descriptor, 22, rv.a, shadow);
                    bitMask |= 4194304;
                    break;
                case 23:
                    textShadow = (Boolean) input.v(descriptor, 23, rv.a, textShadow);
                    bitMask |= 8388608;
                    break;
                case 24:
                    shadowColor = (String) input.v(descriptor, 24, ys4.a, shadowColor);
                    bitMask |= 16777216;
                    break;
                default:
                    // If yd4.e returns instead of throwing, the caller gets null rather than a
                    // partly filled style.
                    yd4.e(index);
                    return null;
            }
        }
        // Reached only after the -1 index ends the loop.
        input.n(descriptor);
        // The mask comes first, then the values in index order 0 to 24; an input with no elements
        // yields mask 0 and every value null.
        return new PresetStyle(bitMask, backgroundEnabled, backgroundColor, backgroundOpacity, backgroundImage, gradientColor, gradientAngle, textColor, accentColor, shapeBackgroundColor, borderColor, borderWidth, cornerRadius, opacity, padding, fontSize, letterSpacing, lineHeight, fontFamily, fontWeight, fontStyle, textTransform, textAlignment, shadow, textShadow, shadowColor);
    }

    /**
     * Builds a new array on each call, in index order, wrapping each element serializer with
     * se5.p; entry n must be the serializer a and b use for index n. The string, integer and float
     * serializers are each reused across several entries.
     */
    @Override
    public final lb2[] c() {
        rv boolSer = rv.a;
        lb2 backgroundEnabled = se5.p(boolSer);
        ys4 strSer = ys4.a;
        lb2 backgroundColor = se5.p(strSer);
        r52 intSer = r52.a;
        lb2 backgroundOpacity = se5.p(intSer);
        lb2 backgroundImage = se5.p(strSer);
        lb2 gradientColor = se5.p(strSer);
        lb2 gradientAngle = se5.p(intSer);
        lb2 textColor = se5.p(strSer);
        lb2 accentColor = se5.p(strSer);
        lb2 shapeBackgroundColor = se5.p(strSer);
        lb2 borderColor = se5.p(strSer);
        hi1 floatSer = hi1.a;
        lb2 borderWidth = se5.p(floatSer);
        lb2 cornerRadius = se5.p(floatSer);
        lb2 opacity = se5.p(intSer);
        lb2 padding = se5.p(floatSer);
        lb2 fontSize = se5.p(floatSer);
        lb2 letterSpacing = se5.p(floatSer);
        lb2 lineHeight = se5.p(floatSer);
        lb2 fontFamily = se5.p(strSer);
        lb2 fontWeight = se5.p(strSer);
        lb2 fontStyle = se5.p(strSer);
        lb2 textTransform = se5.p(strSer);
        lb2 textAlignment = se5.p(strSer);
        lb2 shadow = se5.p(boolSer);
        lb2 textShadow = se5.p(boolSer);
        lb2 shadowColor = se5.p(strSer);
        return new lb2[]{backgroundEnabled, backgroundColor, backgroundOpacity, backgroundImage, gradientColor, gradientAngle, textColor, accentColor, shapeBackgroundColor, borderColor, borderWidth, cornerRadius, opacity, padding, fontSize, letterSpacing, lineHeight, fontFamily, fontWeight, fontStyle, textTransform, textAlignment, shadow, textShadow, shadowColor};
    }

    /**
     * Returns the same descriptor object on every call.
     */
    @Override
    public final sf4 d() {
        return descriptor;
    }

    static {
        // The descriptor takes the serializer, the name string and the element count 25, so the
        // serializer must exist first; both static fields are assigned only after all 25 names are
        // added.
        PresetStyleSerializer serializer = new PresetStyleSerializer();
        go3 go = new go3("com.game.studio.launcherwidgets.data.model.PresetStyle", serializer, 25);
        // l registers names in call order, so this sequence fixes indexes 0 to 24; every name gets
        // the flag true.
        go.l("backgroundEnabled", true);
        go.l("backgroundColor", true);
        go.l("backgroundOpacity", true);
        go.l("backgroundImage", true);
        go.l("gradientColor", true);
        go.l("gradientAngle", true);
        go.l("textColor", true);
        go.l("accentColor", true);
        go.l("shapeBackgroundColor", true);
        go.l("borderColor", true);
        go.l("borderWidth", true);
        go.l("cornerRadius", true);
        go.l("opacity", true);
        go.l("padding", true);
        go.l("fontSize", true);
        go.l("letterSpacing", true);
        go.l("lineHeight", true);
        go.l("fontFamily", true);
        go.l("fontWeight", true);
        go.l("fontStyle", true);
        go.l("textTransform", true);
        go.l("textAlignment", true);
        go.l("shadow", true);
        go.l("textShadow", true);
        go.l("shadowColor", true);
        INSTANCE = serializer;
        descriptor = go;
    }
}
