/*
 * Serializer for WidgetStyle with 37 elements, described by one shared descriptor. Encoding writes
 * an element only when the output's x check is true or the value differs from its default.
 * Decoding reads elements in whatever order the input yields them, records which indices appeared
 * in two bit masks, and passes the masks and all values to the WidgetStyle constructor. The
 * element order fixed in the static block is the index contract. The encoder indices, the decoder
 * switch cases and the serializer array from c() must all follow it, so adding or moving a field
 * means changing all four together.
 */
package unnamed;

public final class WidgetStyleSerializer implements cr1 {
    /**
     * Built once in the static block and then shared by a, b and d.
     */
    private static final sf4 descriptor;
    public static final WidgetStyleSerializer INSTANCE;
    
    static {
        // INSTANCE is assigned before the builder is created, so the builder receives the same
        // instance that outside code sees.
        final WidgetStyleSerializer instance = new WidgetStyleSerializer();
        INSTANCE = instance;
        // The count 37 matches the number of l calls below. Each element's index is its position
        // in that sequence: backgroundColor is 0, and marginVertical is 36.
        final go3 descriptorBuilder = new go3("com.game.studio.launcherwidgets.data.model.WidgetStyle", instance, 37);
        descriptorBuilder.l("backgroundColor", true);
        descriptorBuilder.l("textColor", true);
        descriptorBuilder.l("shapeBackgroundColor", true);
        descriptorBuilder.l("borderColor", true);
        descriptorBuilder.l("borderWidth", true);
        descriptorBuilder.l("cornerRadius", true);
        descriptorBuilder.l("opacity", true);
        descriptorBuilder.l("backgroundEnabled", true);
        descriptorBuilder.l("backgroundOpacity", true);
        descriptorBuilder.l("shadow", true);
        descriptorBuilder.l("padding", true);
        descriptorBuilder.l("fontFamily", true);
        descriptorBuilder.l("fontSize", true);
        descriptorBuilder.l("fontWeight", true);
        descriptorBuilder.l("letterSpacing", true);
        descriptorBuilder.l("textAlignment", true);
        descriptorBuilder.l("clickAction", true);
        descriptorBuilder.l("longPressAction", true);
        descriptorBuilder.l("appearance", true);
        descriptorBuilder.l("backgroundImage", true);
        descriptorBuilder.l("backgroundBinding", true);
        descriptorBuilder.l("backgroundBlur", true);
        descriptorBuilder.l("backgroundBlurRadius", true);
        descriptorBuilder.l("gradientColor", true);
        descriptorBuilder.l("gradientAngle", true);
        descriptorBuilder.l("shadowColor", true);
        descriptorBuilder.l("textShadow", true);
        descriptorBuilder.l("fontStyle", true);
        descriptorBuilder.l("textTransform", true);
        descriptorBuilder.l("lineHeight", true);
        descriptorBuilder.l("presetId", true);
        descriptorBuilder.l("presetName", true);
        descriptorBuilder.l("contentScale", true);
        descriptorBuilder.l("paddingHorizontal", true);
        descriptorBuilder.l("paddingVertical", true);
        descriptorBuilder.l("marginHorizontal", true);
        descriptorBuilder.l("marginVertical", true);
        // The go3 builder itself is stored as the sf4 descriptor, so no separate build step runs.
        descriptor = descriptorBuilder;
    }
    
    @Override
    public final void a(final os4 encoder, final Object value) {
        // A value that is not a WidgetStyle fails here with ClassCastException before anything is
        // written.
        final WidgetStyle style = (WidgetStyle) value;
        final float marginHorizontal = style.marginHorizontal;
        final float marginVertical = style.marginVertical;
        final Float paddingVertical = style.paddingVertical;
        final Float paddingHorizontal = style.paddingHorizontal;
        final float contentScale = style.contentScale;
        final String presetName = style.presetName;
        final String presetId = style.presetId;
        final float lineHeight = style.lineHeight;
        final String textTransform = style.textTransform;
        final String fontStyle = style.fontStyle;
        final boolean textShadow = style.textShadow;
        final String shadowColor = style.shadowColor;
        final int gradientAngle = style.gradientAngle;
        final String gradientColor = style.gradientColor;
        final float backgroundBlurRadius = style.backgroundBlurRadius;
        final boolean backgroundBlur = style.backgroundBlur;
        final String backgroundBinding = style.backgroundBinding;
        final String backgroundImage = style.backgroundImage;
        final String appearance = style.appearance;
        final String longPressAction = style.longPressAction;
        final String clickAction = style.clickAction;
        final String textAlignment = style.textAlignment;
        final float letterSpacing = style.letterSpacing;
        final String fontWeight = style.fontWeight;
        final float fontSize = style.fontSize;
        final String fontFamily = style.fontFamily;
        final float padding = style.padding;
        final boolean shadow = style.shadow;
        final int backgroundOpacity = style.backgroundOpacity;
        final boolean backgroundEnabled = style.backgroundEnabled;
        final int opacity = style.opacity;
        final float cornerRadius = style.cornerRadius;
        final float borderWidth = style.borderWidth;
        final String borderColor = style.borderColor;
        final String shapeBackgroundColor = style.shapeBackgroundColor;
        final String textColor = style.textColor;
        final String backgroundColor = style.backgroundColor;
        final sf4 descriptor = WidgetStyleSerializer.descriptor;
        // Opens a structure for this descriptor. Every element write goes to output, and output
        // must be closed by w at the end.
        final os4 output = encoder.a(descriptor);
        // Each field is written when defaults are forced or when it differs from its default value.
        if (output.x(descriptor) || !n62.k(backgroundColor, "#17171D")) {
            output.v(descriptor, 0, backgroundColor);
        }
        if (output.x(descriptor) || !n62.k(textColor, "#FFFFFF")) {
            output.v(descriptor, 1, textColor);
        }
        if (output.x(descriptor) || !n62.k(shapeBackgroundColor, "")) {
            output.v(descriptor, 2, shapeBackgroundColor);
        }
        if (output.x(descriptor) || !n62.k(borderColor, "#00000000")) {
            output.v(descriptor, 3, borderColor);
        }
        // Float.compare treats -0.0f as different from 0.0f, so a -0.0f width is written. It also
        // treats NaN as equal to NaN, so a NaN field matches a NaN default.
        if (output.x(descriptor) || Float.compare(borderWidth, 0.0f) != 0) {
            output.i(descriptor, 4, borderWidth);
        }
        // A cornerRadius of 12.0f compares nonzero against 16.0f and is written as element 5. The
        // value 16.0f is left out.
        if (output.x(descriptor) || Float.compare(cornerRadius, 16.0f) != 0) {
            output.i(descriptor, 5, cornerRadius);
        }
        // Int elements go through m, which takes its arguments in the order index, value,
        // descriptor. Both opacity and backgroundOpacity default to 100.
        if (output.x(descriptor) || opacity != 100) {
            output.m(6, opacity, descriptor);
        }
        // The default for backgroundEnabled is true, so only false is written. The flags shadow,
        // backgroundBlur and textShadow default to false and are written only when true.
        if (output.x(descriptor) || !backgroundEnabled) {
            output.c(descriptor, 7, backgroundEnabled);
        }
        if (output.x(descriptor) || backgroundOpacity != 100) {
            output.m(8, backgroundOpacity, descriptor);
        }
        if (output.x(descriptor) || shadow) {
            output.c(descriptor, 9, shadow);
        }
        if (output.x(descriptor) || Float.compare(padding, 8.0f) != 0) {
            output.i(descriptor, 10, padding);
        }
        if (output.x(descriptor) || !n62.k(fontFamily, "default")) {
            output.v(descriptor, 11, fontFamily);
        }
        if (output.x(descriptor) || Float.compare(fontSize, 16.0f) != 0) {
            output.i(descriptor, 12, fontSize);
        }
        if (output.x(descriptor) || !n62.k(fontWeight, "normal")) {
            output.v(descriptor, 13, fontWeight);
        }
        if (output.x(descriptor) || Float.compare(letterSpacing, 0.0f) != 0) {
            output.i(descriptor, 14, letterSpacing);
        }
        if (output.x(descriptor) || !n62.k(textAlignment, "center")) {
            output.v(descriptor, 15, textAlignment);
        }
        if (output.x(descriptor) || !n62.k(clickAction, "")) {
            output.v(descriptor, 16, clickAction);
        }
        if (output.x(descriptor) || !n62.k(longPressAction, "")) {
            output.v(descriptor, 17, longPressAction);
        }
        if (output.x(descriptor) || !n62.k(appearance, "auto")) {
            output.v(descriptor, 18, appearance);
        }
        // Nullable elements use q with the ys4.a string serializer, and null counts as the
        // default. A set image path is written, and a null one is left out.
        if (output.x(descriptor) || backgroundImage != null) {
            output.q(descriptor, 19, ys4.a, backgroundImage);
        }
        if (output.x(descriptor) || backgroundBinding != null) {
            output.q(descriptor, 20, ys4.a, backgroundBinding);
        }
        if (output.x(descriptor) || backgroundBlur) {
            output.c(descriptor, 21, backgroundBlur);
        }
        if (output.x(descriptor) || Float.compare(backgroundBlurRadius, 24.0f) != 0) {
            output.i(descriptor, 22, backgroundBlurRadius);
        }
        if (output.x(descriptor) || !n62.k(gradientColor, "")) {
            output.v(descriptor, 23, gradientColor);
        }
        // The gradient angle defaults to 135, so only other angles are written.
        if (output.x(descriptor) || gradientAngle != 135) {
            output.m(24, gradientAngle, descriptor);
        }
        if (output.x(descriptor) || !n62.k(shadowColor, "#000000")) {
            output.v(descriptor, 25, shadowColor);
        }
        if (output.x(descriptor) || textShadow) {
            output.c(descriptor, 26, textShadow);
        }
        if (output.x(descriptor) || !n62.k(fontStyle, "normal")) {
            output.v(descriptor, 27, fontStyle);
        }
        if (output.x(descriptor) || !n62.k(textTransform, "none")) {
            output.v(descriptor, 28, textTransform);
        }
        // An exact comparison with the literal 1.2f. A height computed as 1.2000001f differs and
        // would be written.
        if (output.x(descriptor) || Float.compare(lineHeight, 1.2f) != 0) {
            output.i(descriptor, 29, lineHeight);
        }
        if (output.x(descriptor) || !n62.k(presetId, "")) {
            output.v(descriptor, 30, presetId);
        }
        if (output.x(descriptor) || !n62.k(presetName, "")) {
            output.v(descriptor, 31, presetName);
        }
        if (output.x(descriptor) || Float.compare(contentScale, 1.0f) != 0) {
            output.i(descriptor, 32, contentScale);
        }
        // Boxed nullable paddings are written through q with the hi1.a float serializer. Null is
        // their default.
        if (output.x(descriptor) || paddingHorizontal != null) {
            output.q(descriptor, 33, hi1.a, paddingHorizontal);
        }
        if (output.x(descriptor) || paddingVertical != null) {
            output.q(descriptor, 34, hi1.a, paddingVertical);
        }
        if (output.x(descriptor) || Float.compare(marginHorizontal, 0.0f) != 0) {
            output.i(descriptor, 35, marginHorizontal);
        }
        if (output.x(descriptor) || Float.compare(marginVertical, 0.0f) != 0) {
            output.i(descriptor, 36, marginVertical);
        }
        // Closes the structure opened by encoder.a. No element may be written after this call.
        output.w(descriptor);
    }
    
    @Override
    public final Object b(final ks0 decoder) {
        final sf4 descriptor = WidgetStyleSerializer.descriptor;
        // Opens the structure. Every read goes through input, which is closed by n after the loop.
        final tc0 input = decoder.s(descriptor);
        boolean done = false;
        // seenFlags2 tracks fields 0-31, seenFlags0 tracks fields 32-36
        int seenFlags2 = 0;
        int seenFlags0 = 0;
        // Placeholders only. The masks passed to the constructor tell it which of these values
        // were actually read.
        float borderWidth = 0.0f;
        float cornerRadius = 0.0f;
        float padding = 0.0f;
        float fontSize = 0.0f;
        float letterSpacing = 0.0f;
        float backgroundBlurRadius = 0.0f;
        float lineHeight = 0.0f;
        float contentScale = 0.0f;
        float marginHorizontal = 0.0f;
        float marginVertical = 0.0f;
        Float paddingVertical = null;
        Float paddingHorizontal = null;
        String backgroundBinding = null;
        String backgroundImage = null;
        String backgroundColor = null;
        String textColor = null;
        String shapeBackgroundColor = null;
        String borderColor = null;
        int opacity = 0;
        boolean backgroundEnabled = false;
        int backgroundOpacity = 0;
        boolean shadow = false;
        String fontFamily = null;
        String fontWeight = null;
        String textAlignment = null;
        String clickAction = null;
        String longPressAction = null;
        String appearance = null;
        boolean backgroundBlur = false;
        String gradientColor = null;
        int gradientAngle = 0;
        String shadowColor = null;
        boolean textShadow = false;
        String fontStyle = null;
        String textTransform = null;
        String presetId = null;
        String presetName = null;
        while (!done) {
            // f yields the next element index present in the input, or -1 when none are left.
            // Elements can arrive in any order or be missing.
            final int index = input.f(descriptor);
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    // Readers match each element's type: j reads strings, e reads floats, q reads
                    // ints and w reads booleans.
                    backgroundColor = input.j(descriptor, 0);
                    seenFlags2 |= 1;
                    break;
                case 1:
                    textColor = input.j(descriptor, 1);
                    seenFlags2 |= 2;
                    break;
                case 2:
                    shapeBackgroundColor = input.j(descriptor, 2);
                    seenFlags2 |= 4;
                    break;
                case 3:
                    borderColor = input.j(descriptor, 3);
                    seenFlags2 |= 8;
                    break;
                case 4:
                    borderWidth = input.e(descriptor, 4);
                    // Each index below 32 sets bit 1 << index in seenFlags2, so index 4 sets 0x10.
                    seenFlags2 |= 0x10;
                    break;
                case 5:
                    cornerRadius = input.e(descriptor, 5);
                    seenFlags2 |= 0x20;
                    break;
                case 6:
                    opacity = input.q(descriptor, 6);
                    seenFlags2 |= 0x40;
                    break;
                case 7:
                    backgroundEnabled = input.w(descriptor, 7);
                    seenFlags2 |= 0x80;
                    break;
                case 8:
                    backgroundOpacity = input.q(descriptor, 8);
                    seenFlags2 |= 0x100;
                    break;
                case 9:
                    shadow = input.w(descriptor, 9);
                    seenFlags2 |= 0x200;
                    break;
                case 10:
                    padding = input.e(descriptor, 10);
                    seenFlags2 |= 0x400;
                    break;
                case 11:
                    fontFamily = input.j(descriptor, 11);
                    seenFlags2 |= 0x800;
                    break;
                case 12:
                    fontSize = input.e(descriptor, 12);
                    seenFlags2 |= 0x1000;
                    break;
                case 13:
                    fontWeight = input.j(descriptor, 13);
                    seenFlags2 |= 0x2000;
                    break;
                case 14:
                    letterSpacing = input.e(descriptor, 14);
                    seenFlags2 |= 0x4000;
                    break;
                case 15:
                    textAlignment = input.j(descriptor, 15);
                    // 32768 is 1 << 15. The decimal constants that follow continue the same
                    // doubling.
                    seenFlags2 |= 32768;
                    break;
                case 16:
                    clickAction = input.j(descriptor, 16);
                    seenFlags2 |= 65536;
                    break;
                case 17:
                    longPressAction = input.j(descriptor, 17);
                    seenFlags2 |= 131072;
                    break;
                case 18:
                    appearance = input.j(descriptor, 18);
                    seenFlags2 |= 262144;
                    break;
                case 19:
                    // Nullable elements are read through v with the ys4.a serializer. The value
                    // held so far is passed as the last argument.
                    backgroundImage = (String) input.v(descriptor, 19, ys4.a, backgroundImage);
                    seenFlags2 |= 524288;
                    break;
                case 20:
                    backgroundBinding = (String) input.v(descriptor, 20, ys4.a, backgroundBinding);
                    seenFlags2 |= 1048576;
                    break;
                case 21:
                    backgroundBlur = input.w(descriptor, 21);
                    seenFlags2 |= 2097152;
                    break;
                case 22:
                    backgroundBlurRadius = input.e(descriptor, 22);
                    seenFlags2 |= 0x400000;
                    break;
                case 23:
                    gradientColor = input.j(descriptor, 23);
                    seenFlags2 |= 8388608;
                    break;
                case 24:
                    gradientAngle = input.q(descriptor, 24);
                    seenFlags2 |= 16777216;
                    break;
                case 25:
                    shadowColor = input.j(descriptor, 25);
                    seenFlags2 |= 33554432;
                    break;
                case 26:
                    textShadow = input.w(descriptor, 26);
                    seenFlags2 |= 67108864;
                    break;
                case 27:
                    fontStyle = input.j(descriptor, 27);
                    seenFlags2 |= 134217728;
                    break;
                case 28:
                    textTransform = input.j(descriptor, 28);
                    seenFlags2 |= 268435456;
                    break;
                case 29:
                    lineHeight = input.e(descriptor, 29);
                    seenFlags2 |= 0x20000000;
                    break;
                case 30:
                    presetId = input.j(descriptor, 30);
                    seenFlags2 |= 1073741824;
                    break;
                case 31:
                    presetName = input.j(descriptor, 31);
                    // Index 31 maps to the sign bit, 1 << 31, which equals Integer.MIN_VALUE. A
                    // mask with every first-group field present is therefore -1.
                    seenFlags2 |= Integer.MIN_VALUE;
                    break;
                case 32:
                    contentScale = input.e(descriptor, 32);
                    // Indices 32 to 36 start again at bit 0 in the second mask: 32 sets 1, and 36
                    // sets 0x10.
                    seenFlags0 |= 1;
                    break;
                case 33:
                    // The boxed paddings come back through v with hi1.a, so an explicit null in
                    // the input stays null.
                    paddingHorizontal = (Float) input.v(descriptor, 33, hi1.a, paddingHorizontal);
                    seenFlags0 |= 2;
                    break;
                case 34:
                    paddingVertical = (Float) input.v(descriptor, 34, hi1.a, paddingVertical);
                    seenFlags0 |= 4;
                    break;
                case 35:
                    marginHorizontal = input.e(descriptor, 35);
                    seenFlags0 |= 8;
                    break;
                case 36:
                    marginVertical = input.e(descriptor, 36);
                    seenFlags0 |= 0x10;
                    break;
                default:
                    // Any index outside -1 to 36 is handed to yd4.e, and then the method returns
                    // null.
                    yd4.e(index);
                    return null;
            }
        }
        // The structure is closed before the object is built, so the constructor runs only after a
        // complete read.
        input.n(descriptor);
        // The two masks come first, followed by all 37 values in descriptor order. Changing the
        // argument order would assign values to the wrong fields.
        return new WidgetStyle(seenFlags2, seenFlags0, backgroundColor, textColor, shapeBackgroundColor, borderColor,
                borderWidth, cornerRadius, opacity, backgroundEnabled, backgroundOpacity, shadow, padding, fontFamily,
                fontSize, fontWeight, letterSpacing, textAlignment, clickAction, longPressAction, appearance,
                backgroundImage, backgroundBinding, backgroundBlur, backgroundBlurRadius, gradientColor, gradientAngle,
                shadowColor, textShadow, fontStyle, textTransform, lineHeight, presetId, presetName, contentScale,
                paddingHorizontal, paddingVertical, marginHorizontal, marginVertical);
    }
    
    @Override
    public final lb2[] c() {
        // By position, ys4.a serves strings, hi1.a floats, r52.a ints and rv.a booleans. se5.p
        // wraps the serializers of the four nullable elements, at indices 19, 20, 33 and 34.
        return new lb2[] { ys4.a, ys4.a, ys4.a, ys4.a, hi1.a, hi1.a, r52.a, rv.a, r52.a, rv.a, hi1.a, ys4.a, hi1.a, ys4.a, hi1.a, ys4.a, ys4.a, ys4.a, ys4.a, se5.p(ys4.a), se5.p(ys4.a), rv.a, hi1.a, ys4.a, r52.a, ys4.a, rv.a, ys4.a, ys4.a, hi1.a, ys4.a, ys4.a, hi1.a, se5.p(hi1.a), se5.p(hi1.a), hi1.a, hi1.a };
    }
    
    @Override
    public final sf4 d() {
        return WidgetStyleSerializer.descriptor;
    }
}
