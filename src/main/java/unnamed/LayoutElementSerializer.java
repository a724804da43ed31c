/*
 * Converts LayoutElement objects to and from a structured encoding of 58 indexed elements, all
 * described by one shared descriptor built in the static initializer. childSerializers,
 * deserialize and serialize rely on the same index order: position i of the serializer array, case
 * i of the decode switch and element i written by serialize refer to the same field as the i-th
 * name added to the descriptor. Decoding collects fields into locals and records which indices
 * were read in two bit masks passed to the LayoutElement constructor. Encoding skips each element
 * whose value equals a fixed default unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

/**
 * Holds no instance state, so the single INSTANCE created in the static block can be reused for
 * every call.
 */
public final class LayoutElementSerializer implements GeneratedSerializer {
    /**
     * Assigned in the static initializer before the descriptor is built, because the descriptor
     * receives this object as its serializer.
     */
    public static final LayoutElementSerializer INSTANCE;
    /**
     * Shared by every method; built once with 58 optional elements whose order defines the index
     * numbers used throughout this class.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Returns one serializer per element in index order; nullable fields are wrapped with
     * ModifierResolver.nullable, matching the nullable decode and encode calls for the same index,
     * so element 5 (rotationBinding) is a wrapped string serializer while element 4 (rotation) is
     * the plain float serializer.
     */
    @Override
    public final Serializer[] childSerializers() {
        // Entries 33 (dash) and 57 (children) of LayoutElement's table are read through getValue
        // each time this method runs.
        SerializerLazy[] $child = LayoutElement.childSerializers;
        // One string serializer is reused for every plain string element and as the inner
        // serializer of every nullable string element.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{
            stringSerializer,
            stringSerializer,
            stringSerializer,
            FrameSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            ModifierResolver.nullable(stringSerializer),
            PivotSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            ModifierResolver.nullable(LayoutConditionSerializer.INSTANCE),
            ModifierResolver.nullable(stringSerializer),
            ModifierResolver.nullable(GlowSerializer.INSTANCE),
            StringSerializer.INSTANCE,
            FontSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            IntSerializer.INSTANCE,
            stringSerializer,
            ModifierResolver.nullable(ShadowSerializer.INSTANCE),
            stringSerializer,
            ModifierResolver.nullable(stringSerializer),
            stringSerializer,
            ModifierResolver.nullable(stringSerializer),
            ModifierResolver.nullable(stringSerializer),
            BooleanSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            ModifierResolver.nullable(GradientSerializer.INSTANCE),
            FloatSerializer.INSTANCE,
            ModifierResolver.nullable(StrokeSerializer.INSTANCE),
            (Serializer) $child[33].getValue(),
            BooleanSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            ModifierResolver.nullable(BooleanSerializer.INSTANCE),
            ModifierResolver.nullable(stringSerializer),
            StringSerializer.INSTANCE,
            ModifierResolver.nullable(stringSerializer),
            ModifierResolver.nullable(stringSerializer),
            FloatSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            FloatSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            FloatSerializer.INSTANCE,
            ModifierResolver.nullable(stringSerializer),
            ModifierResolver.nullable(stringSerializer),
            stringSerializer,
            stringSerializer,
            BooleanSerializer.INSTANCE,
            (Serializer) $child[57].getValue()
        };
    }

    /**
     * Reads elements in whatever order the decoder reports them, storing each in a local, then
     * builds one LayoutElement; beginStructure must come before the reads and endStructure only
     * after the loop ends.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder dec = decoder.beginStructure(this.getDescriptor());
        SerializerLazy[] $child = LayoutElement.childSerializers;
        // Locals start at null, 0 or false as placeholders; an element absent from the input
        // leaves its placeholder untouched and its seen bit clear.
        String id = null;
        String type = null;
        String name = null;
        Frame frame = null;
        float rotation = 0.0F;
        String rotationBinding = null;
        Pivot pivot = null;
        int opacity = 0;
        boolean visible = false;
        LayoutCondition visibleIf = null;
        String action = null;
        Glow glow = null;
        String text = null;
        Font font = null;
        String color = null;
        String align = null;
        String verticalAlign = null;
        String transform = null;
        int maxLines = 0;
        String overflow = null;
        Shadow shadow = null;
        String source = null;
        String sourceBinding = null;
        String scaleType = null;
        String tint = null;
        String fallback = null;
        boolean blur = false;
        float blurRadius = 0.0F;
        String shape = null;
        String fill = null;
        Gradient gradient = null;
        float cornerRadius = 0.0F;
        Stroke stroke = null;
        List dash = null;
        boolean backdropBlur = false;
        float backdropBlurRadius = 0.0F;
        Boolean followPresetColor = null;
        String followPresetSlot = null;
        String glyph = null;
        String glyphBinding = null;
        String path = null;
        float viewBox = 0.0F;
        float strokeWidth = 0.0F;
        boolean filled = false;
        String style = null;
        String value_ = null;
        String trackColor = null;
        String fillColor = null;
        float thickness = 0.0F;
        boolean rounded = false;
        float startAngle = 0.0F;
        float sweepAngle = 0.0F;
        String trackImage = null;
        String fillImage = null;
        String imageFit = null;
        String fillDirection = null;
        boolean clip = false;
        List children = null;
        // bit masks of the elements read: seen1 covers indices 0-31, seen2 indices 32-57
        int seen1 = 0;
        // Two ints are needed because 58 indices exceed 32 bits: index i below 32 sets bit 1 << i
        // of seen1, and index i from 32 sets bit 1 << (i - 32) of seen2, so index 40 sets 256.
        int seen2 = 0;
        // The loop runs until the decoder reports -1, so elements may arrive in any order and all
        // go through the same switch.
        boolean running = true;
        while (running) {
            // getDescriptor only returns the static descriptor, so every read passes the same
            // object.
            int index = dec.decodeElementIndex(this.getDescriptor());
            switch (index) {
                // -1 ends the loop; each other case reads exactly one element, sets its bit and
                // continues.
                case -1:
                    running = false;
                    continue;
                case 0:
                    id = dec.decodeStringElement(this.getDescriptor(), 0);
                    seen1 |= 1;
                    continue;
                case 1:
                    type = dec.decodeStringElement(this.getDescriptor(), 1);
                    seen1 |= 2;
                    continue;
                case 2:
                    name = dec.decodeStringElement(this.getDescriptor(), 2);
                    seen1 |= 4;
                    continue;
                case 3:
                    // For object-valued elements the current local is passed as the previous
                    // value, so if the same index appears twice the decoder is given what was read
                    // the first time.
                    frame = (Frame) dec.decodeSerializableElement(this.getDescriptor(), 3, FrameSerializer.INSTANCE, frame);
                    seen1 |= 8;
                    continue;
                case 4:
                    rotation = dec.decodeFloatElement(this.getDescriptor(), 4);
                    seen1 |= 16;
                    continue;
                case 5:
                    // Nullable elements use decodeNullableSerializableElement, so an explicit null
                    // in the input stores null and still sets the seen bit, 32 for this index.
                    rotationBinding = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 5, StringSerializer.INSTANCE, rotationBinding);
                    seen1 |= 32;
                    continue;
                case 6:
                    pivot = (Pivot) dec.decodeSerializableElement(this.getDescriptor(), 6, PivotSerializer.INSTANCE, pivot);
                    seen1 |= 64;
                    continue;
                case 7:
                    // Each bit equals 1 << index: opacity at index 7 sets 128.
                    opacity = dec.decodeIntElement(this.getDescriptor(), 7);
                    seen1 |= 128;
                    continue;
                case 8:
                    visible = dec.decodeBooleanElement(this.getDescriptor(), 8);
                    seen1 |= 256;
                    continue;
                case 9:
                    visibleIf = (LayoutCondition) dec.decodeNullableSerializableElement(this.getDescriptor(), 9, LayoutConditionSerializer.INSTANCE, visibleIf);
                    seen1 |= 512;
                    continue;
                case 10:
                    action = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 10, StringSerializer.INSTANCE, action);
                    seen1 |= 1024;
                    continue;
                case 11:
                    glow = (Glow) dec.decodeNullableSerializableElement(this.getDescriptor(), 11, GlowSerializer.INSTANCE, glow);
                    seen1 |= 2048;
                    continue;
                case 12:
                    text = dec.decodeStringElement(this.getDescriptor(), 12);
                    seen1 |= 4096;
                    continue;
                case 13:
                    font = (Font) dec.decodeSerializableElement(this.getDescriptor(), 13, FontSerializer.INSTANCE, font);
                    seen1 |= 8192;
                    continue;
                case 14:
                    color = dec.decodeStringElement(this.getDescriptor(), 14);
                    seen1 |= 16384;
                    continue;
                case 15:
                    align = dec.decodeStringElement(this.getDescriptor(), 15);
                    seen1 |= 32768;
                    continue;
                case 16:
                    verticalAlign = dec.decodeStringElement(this.getDescriptor(), 16);
                    seen1 |= 65536;
                    continue;
                case 17:
                    transform = dec.decodeStringElement(this.getDescriptor(), 17);
                    seen1 |= 131072;
                    continue;
                case 18:
                    maxLines = dec.decodeIntElement(this.getDescriptor(), 18);
                    seen1 |= 262144;
                    continue;
                case 19:
                    overflow = dec.decodeStringElement(this.getDescriptor(), 19);
                    seen1 |= 524288;
                    continue;
                case 20:
                    shadow = (Shadow) dec.decodeNullableSerializableElement(this.getDescriptor(), 20, ShadowSerializer.INSTANCE, shadow);
                    seen1 |= 1048576;
                    continue;
                case 21:
                    source = dec.decodeStringElement(this.getDescriptor(), 21);
                    seen1 |= 2097152;
                    continue;
                case 22:
                    sourceBinding = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 22, StringSerializer.INSTANCE, sourceBinding);
                    seen1 |= 4194304;
                    continue;
                case 23:
                    scaleType = dec.decodeStringElement(this.getDescriptor(), 23);
                    seen1 |= 8388608;
                    continue;
                case 24:
                    tint = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 24, StringSerializer.INSTANCE, tint);
                    seen1 |= 16777216;
                    continue;
                case 25:
                    fallback = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 25, StringSerializer.INSTANCE, fallback);
                    seen1 |= 33554432;
                    continue;
                case 26:
                    blur = dec.decodeBooleanElement(this.getDescriptor(), 26);
                    seen1 |= 67108864;
                    continue;
                case 27:
                    blurRadius = dec.decodeFloatElement(this.getDescriptor(), 27);
                    seen1 |= 134217728;
                    continue;
                case 28:
                    shape = dec.decodeStringElement(this.getDescriptor(), 28);
                    seen1 |= 268435456;
                    continue;
                case 29:
                    fill = dec.decodeStringElement(this.getDescriptor(), 29);
                    seen1 |= 536870912;
                    continue;
                case 30:
                    gradient = (Gradient) dec.decodeNullableSerializableElement(this.getDescriptor(), 30, GradientSerializer.INSTANCE, gradient);
                    seen1 |= 1073741824;
                    continue;
                case 31:
                    cornerRadius = dec.decodeFloatElement(this.getDescriptor(), 31);
                    // Index 31 uses the sign bit, so the mask is Integer.MIN_VALUE and seen1
                    // becomes negative once cornerRadius is read.
                    seen1 |= Integer.MIN_VALUE;
                    continue;
                case 32:
                    // From index 32 on, bits go into seen2 starting again at 1, since seen1 has no
                    // bits left.
                    stroke = (Stroke) dec.decodeNullableSerializableElement(this.getDescriptor(), 32, StrokeSerializer.INSTANCE, stroke);
                    seen2 |= 1;
                    continue;
                case 33:
                    // dash is decoded with the lazily held serializer from entry 33 of
                    // LayoutElement.childSerializers, the same one childSerializers returns at
                    // that position.
                    dash = (List) dec.decodeSerializableElement(this.getDescriptor(), 33, (Serializer) $child[33].getValue(), dash);
                    seen2 |= 2;
                    continue;
                case 34:
                    backdropBlur = dec.decodeBooleanElement(this.getDescriptor(), 34);
                    seen2 |= 4;
                    continue;
                case 35:
                    backdropBlurRadius = dec.decodeFloatElement(this.getDescriptor(), 35);
                    seen2 |= 8;
                    continue;
                case 36:
                    // followPresetColor is a boxed Boolean so null stays distinct from false; the
                    // primitive boolean elements use decodeBooleanElement instead.
                    followPresetColor = (Boolean) dec.decodeNullableSerializableElement(this.getDescriptor(), 36, BooleanSerializer.INSTANCE, followPresetColor);
                    seen2 |= 16;
                    continue;
                case 37:
                    followPresetSlot = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 37, StringSerializer.INSTANCE, followPresetSlot);
                    seen2 |= 32;
                    continue;
                case 38:
                    glyph = dec.decodeStringElement(this.getDescriptor(), 38);
                    seen2 |= 64;
                    continue;
                case 39:
                    glyphBinding = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 39, StringSerializer.INSTANCE, glyphBinding);
                    seen2 |= 128;
                    continue;
                case 40:
                    path = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 40, StringSerializer.INSTANCE, path);
                    seen2 |= 256;
                    continue;
                case 41:
                    viewBox = dec.decodeFloatElement(this.getDescriptor(), 41);
                    seen2 |= 512;
                    continue;
                case 42:
                    strokeWidth = dec.decodeFloatElement(this.getDescriptor(), 42);
                    seen2 |= 1024;
                    continue;
                case 43:
                    filled = dec.decodeBooleanElement(this.getDescriptor(), 43);
                    seen2 |= 2048;
                    continue;
                case 44:
                    style = dec.decodeStringElement(this.getDescriptor(), 44);
                    seen2 |= 4096;
                    continue;
                case 45:
                    // Element 45, named "value" in the descriptor, is kept in value_ and passed to
                    // the constructor in the matching argument position.
                    value_ = dec.decodeStringElement(this.getDescriptor(), 45);
                    seen2 |= 8192;
                    continue;
                case 46:
                    trackColor = dec.decodeStringElement(this.getDescriptor(), 46);
                    seen2 |= 16384;
                    continue;
                case 47:
                    fillColor = dec.decodeStringElement(this.getDescriptor(), 47);
                    seen2 |= 32768;
                    continue;
                case 48:
                    thickness = dec.decodeFloatElement(this.getDescriptor(), 48);
                    seen2 |= 65536;
                    continue;
                case 49:
                    rounded = dec.decodeBooleanElement(this.getDescriptor(), 49);
                    seen2 |= 131072;
                    continue;
                case 50:
                    startAngle = dec.decodeFloatElement(this.getDescriptor(), 50);
                    seen2 |= 262144;
                    continue;
                case 51:
                    sweepAngle = dec.decodeFloatElement(this.getDescriptor(), 51);
                    seen2 |= 524288;
                    continue;
                case 52:
                    trackImage = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 52, StringSerializer.INSTANCE, trackImage);
                    seen2 |= 1048576;
                    continue;
                case 53:
                    fillImage = (String) dec.decodeNullableSerializableElement(this.getDescriptor(), 53, StringSerializer.INSTANCE, fillImage);
                    seen2 |= 2097152;
                    continue;
                case 54:
                    imageFit = dec.decodeStringElement(this.getDescriptor(), 54);
                    seen2 |= 4194304;
                    continue;
                case 55:
                    fillDirection = dec.decodeStringElement(this.getDescriptor(), 55);
                    seen2 |= 8388608;
                    continue;
                case 56:
                    clip = dec.decodeBooleanElement(this.getDescriptor(), 56);
                    seen2 |= 16777216;
                    continue;
                case 57:
                    // children uses entry 57 of the lazy table and, like the other object
                    // elements, receives its current value as the previous one.
                    children = (List) dec.decodeSerializableElement(this.getDescriptor(), 57, (Serializer) $child[57].getValue(), children);
                    seen2 |= 33554432;
                    continue;
                // Any index outside 0 to 57, including a negative value other than -1, goes to
                // SerializationErrors.unknownField; if that call returns, deserialize returns null
                // without reaching endStructure.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only after -1 ends the loop, closing the structure opened by beginStructure.
        dec.endStructure(this.getDescriptor());
        // Both masks come first so the constructor receives, with every read value or untouched
        // placeholder, a record of which of the 58 indices were present; the remaining arguments
        // follow index order 0 to 57.
        return new LayoutElement(seen1, seen2, id, type, name, frame, rotation, rotationBinding, pivot, opacity,
            visible, visibleIf,
            action,
            glow,
            text,
            font,
            color,
            align,
            verticalAlign,
            transform,
            maxLines,
            overflow,
            shadow,
            source,
            sourceBinding,
            scaleType,
            tint,
            fallback,
            blur,
            blurRadius,
            shape,
            fill,
            gradient,
            cornerRadius,
            stroke,
            dash,
            backdropBlur,
            backdropBlurRadius,
            followPresetColor,
            followPresetSlot,
            glyph,
            glyphBinding,
            path,
            viewBox,
            strokeWidth,
            filled,
            style, value_, trackColor, fillColor, thickness, rounded, startAngle, sweepAngle,
            trackImage, fillImage, imageFit, fillDirection, clip, children);
    }

    /**
     * Writes only elements that differ from their fixed defaults, unless
     * shouldEncodeElementDefault returns true, in which case every element is written, always in
     * index order 0 to 57; obj must be a LayoutElement or the cast fails.
     */
    @Override
    public final void serialize(StructureEncoder encoder, Object obj) {
        LayoutElement value = (LayoutElement) obj;
        // All writes go through output, the composite encoder returned here, and finish with
        // endStructure on the same object.
        StructureEncoder output = encoder.beginStructure(this.getDescriptor());
        // Holds the lazily resolved serializers needed for dash at index 33 and children at index
        // 57.
        SerializerLazy[] $child = LayoutElement.childSerializers;
        // The same two-part test guards each element: the encoder's request for defaults, then a
        // comparison with that element's default; an id of "" is skipped and any other id is
        // written.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.id, "")) {
            output.encodeStringElement(this.getDescriptor(), 0, value.id);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.type, "")) {
            output.encodeStringElement(this.getDescriptor(), 1, value.type);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.name, "")) {
            output.encodeStringElement(this.getDescriptor(), 2, value.name);
        }
        // Object defaults are compared with a newly constructed instance on every call, so whether
        // frame is skipped depends on Frame's equality.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.frame, new Frame())) {
            output.encodeSerializableElement(this.getDescriptor(), 3, FrameSerializer.INSTANCE, value.frame);
        }
        // Float.compare is used instead of ==, so -0.0F counts as different from 0.0F and is
        // written, and NaN is written too.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.rotation, 0.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 4, value.rotation);
        }
        // Nullable elements have null as their default: rotationBinding is written only when set,
        // or when defaults are requested, and then through the nullable encoder so null itself can
        // be emitted.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.rotationBinding != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 5, StringSerializer.INSTANCE, value.rotationBinding);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.pivot, new Pivot())) {
            output.encodeSerializableElement(this.getDescriptor(), 6, PivotSerializer.INSTANCE, value.pivot);
        }
        // opacity defaults to 100, so 100 is omitted while 0 or 50 is written; encodeIntElement
        // takes the index first and the descriptor last, unlike the other encode calls.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.opacity != 100) {
            output.encodeIntElement(7, value.opacity, this.getDescriptor());
        }
        // visible defaults to true, so only false is written unless defaults are requested.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !value.visible) {
            output.encodeBooleanElement(this.getDescriptor(), 8, value.visible);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.visibleIf != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 9, LayoutConditionSerializer.INSTANCE, value.visibleIf);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.action != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 10, StringSerializer.INSTANCE, value.action);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.glow != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 11, GlowSerializer.INSTANCE, value.glow);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.text, "")) {
            output.encodeStringElement(this.getDescriptor(), 12, value.text);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.font, new Font())) {
            output.encodeSerializableElement(this.getDescriptor(), 13, FontSerializer.INSTANCE, value.font);
        }
        // color is skipped only when it equals "#FFFFFF" exactly; any other string, even one
        // differing only in letter case, is written.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.color, "#FFFFFF")) {
            output.encodeStringElement(this.getDescriptor(), 14, value.color);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.align, "center")) {
            output.encodeStringElement(this.getDescriptor(), 15, value.align);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.verticalAlign, "middle")) {
            output.encodeStringElement(this.getDescriptor(), 16, value.verticalAlign);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.transform, "none")) {
            output.encodeStringElement(this.getDescriptor(), 17, value.transform);
        }
        // maxLines defaults to 1, so a value of 0 or 2 is written.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.maxLines != 1) {
            output.encodeIntElement(18, value.maxLines, this.getDescriptor());
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.overflow, "shrink")) {
            output.encodeStringElement(this.getDescriptor(), 19, value.overflow);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.shadow != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 20, ShadowSerializer.INSTANCE, value.shadow);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.source, "")) {
            output.encodeStringElement(this.getDescriptor(), 21, value.source);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.sourceBinding != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 22, StringSerializer.INSTANCE, value.sourceBinding);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.scaleType, "fit")) {
            output.encodeStringElement(this.getDescriptor(), 23, value.scaleType);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.tint != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 24, StringSerializer.INSTANCE, value.tint);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.fallback != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 25, StringSerializer.INSTANCE, value.fallback);
        }
        // blur defaults to false, so it is written only when true.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.blur) {
            output.encodeBooleanElement(this.getDescriptor(), 26, value.blur);
        }
        // blurRadius defaults to 24.0F: 24.0F is omitted and 12.0F is written.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.blurRadius, 24.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 27, value.blurRadius);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.shape, "roundRect")) {
            output.encodeStringElement(this.getDescriptor(), 28, value.shape);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.fill, "#00000000")) {
            output.encodeStringElement(this.getDescriptor(), 29, value.fill);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.gradient != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 30, GradientSerializer.INSTANCE, value.gradient);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.cornerRadius, 0.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 31, value.cornerRadius);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.stroke != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 32, StrokeSerializer.INSTANCE, value.stroke);
        }
        // dash and children default to EmptyList.INSTANCE; any list not equal to it is written
        // with the serializer from the lazy table entry of the same index.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.dash, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(this.getDescriptor(), 33, (Serializer) $child[33].getValue(), value.dash);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.backdropBlur) {
            output.encodeBooleanElement(this.getDescriptor(), 34, value.backdropBlur);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.backdropBlurRadius, 16.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 35, value.backdropBlurRadius);
        }
        // followPresetColor is omitted only when null; a stored false is non-null and is written.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.followPresetColor != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 36, BooleanSerializer.INSTANCE, value.followPresetColor);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.followPresetSlot != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 37, StringSerializer.INSTANCE, value.followPresetSlot);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.glyph, "")) {
            output.encodeStringElement(this.getDescriptor(), 38, value.glyph);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.glyphBinding != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 39, StringSerializer.INSTANCE, value.glyphBinding);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.path != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 40, StringSerializer.INSTANCE, value.path);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.viewBox, 24.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 41, value.viewBox);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.strokeWidth, 2.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 42, value.strokeWidth);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.filled) {
            output.encodeBooleanElement(this.getDescriptor(), 43, value.filled);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.style, "bar")) {
            output.encodeStringElement(this.getDescriptor(), 44, value.style);
        }
        // Index 45 writes value.value, the field the descriptor names "value".
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.value, "0")) {
            output.encodeStringElement(this.getDescriptor(), 45, value.value);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.trackColor, "#33FFFFFF")) {
            output.encodeStringElement(this.getDescriptor(), 46, value.trackColor);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.fillColor, "#FFFFFFFF")) {
            output.encodeStringElement(this.getDescriptor(), 47, value.fillColor);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.thickness, 6.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 48, value.thickness);
        }
        // rounded defaults to true, so it is written only when false.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !value.rounded) {
            output.encodeBooleanElement(this.getDescriptor(), 49, value.rounded);
        }
        // startAngle defaults to -90.0F and sweepAngle to 360.0F, so an element with startAngle
        // 0.0F and sweepAngle 360.0F writes only startAngle.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.startAngle, -90.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 50, value.startAngle);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || Float.compare(value.sweepAngle, 360.0F) != 0) {
            output.encodeFloatElement(this.getDescriptor(), 51, value.sweepAngle);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.trackImage != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 52, StringSerializer.INSTANCE, value.trackImage);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.fillImage != null) {
            output.encodeNullableSerializableElement(this.getDescriptor(), 53, StringSerializer.INSTANCE, value.fillImage);
        }
        // imageFit is omitted only for "stretch" and fillDirection only for "auto".
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.imageFit, "stretch")) {
            output.encodeStringElement(this.getDescriptor(), 54, value.imageFit);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.fillDirection, "auto")) {
            output.encodeStringElement(this.getDescriptor(), 55, value.fillDirection);
        }
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || value.clip) {
            output.encodeBooleanElement(this.getDescriptor(), 56, value.clip);
        }
        // children is the last index, 57, so the nested list is written after every other
        // property.
        if (output.shouldEncodeElementDefault(this.getDescriptor()) || !Equality.areEqual(value.children, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(this.getDescriptor(), 57, (Serializer) $child[57].getValue(), value.children);
        }
        // Closes the structure opened at the start, after every element has been written or
        // skipped.
        output.endStructure(this.getDescriptor());
    }

    /**
     * Returns the single static descriptor, so every call in this class passes the same object to
     * the encoder and decoder.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The singleton is created first because the descriptor constructor receives it.
        LayoutElementSerializer serializer = new LayoutElementSerializer();
        INSTANCE = serializer;
        // 58 is the element count and must equal the number of addElement calls below, the length
        // of the childSerializers array and the highest decode index plus one.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.game.studio.launcherwidgets.data.model.LayoutElement", serializer, 58);
        // The second argument true marks each element optional, matching serialize, which may
        // leave out any element equal to its default.
        generated.addElement("id", true);
        generated.addElement("type", true);
        generated.addElement("name", true);
        generated.addElement("frame", true);
        generated.addElement("rotation", true);
        generated.addElement("rotationBinding", true);
        generated.addElement("pivot", true);
        generated.addElement("opacity", true);
        generated.addElement("visible", true);
        generated.addElement("visibleIf", true);
        generated.addElement("action", true);
        generated.addElement("glow", true);
        generated.addElement("text", true);
        generated.addElement("font", true);
        generated.addElement("color", true);
        generated.addElement("align", true);
        generated.addElement("verticalAlign", true);
        generated.addElement("transform", true);
        generated.addElement("maxLines", true);
        generated.addElement("overflow", true);
        generated.addElement("shadow", true);
        generated.addElement("source", true);
        generated.addElement("sourceBinding", true);
        generated.addElement("scaleType", true);
        generated.addElement("tint", true);
        generated.addElement("fallback", true);
        generated.addElement("blur", true);
        generated.addElement("blurRadius", true);
        generated.addElement("shape", true);
        generated.addElement("fill", true);
        generated.addElement("gradient", true);
        generated.addElement("cornerRadius", true);
        generated.addElement("stroke", true);
        generated.addElement("dash", true);
        generated.addElement("backdropBlur", true);
        generated.addElement("backdropBlurRadius", true);
        generated.addElement("followPresetColor", true);
        generated.addElement("followPresetSlot", true);
        generated.addElement("glyph", true);
        generated.addElement("glyphBinding", true);
        generated.addElement("path", true);
        generated.addElement("viewBox", true);
        generated.addElement("strokeWidth", true);
        generated.addElement("filled", true);
        generated.addElement("style", true);
        // Element 45 is named "value"; deserialize stores it in the local value_ and serialize
        // reads value.value.
        generated.addElement("value", true);
        generated.addElement("trackColor", true);
        generated.addElement("fillColor", true);
        generated.addElement("thickness", true);
        generated.addElement("rounded", true);
        generated.addElement("startAngle", true);
        generated.addElement("sweepAngle", true);
        generated.addElement("trackImage", true);
        generated.addElement("fillImage", true);
        generated.addElement("imageFit", true);
        generated.addElement("fillDirection", true);
        generated.addElement("clip", true);
        // children, the 58th name, gets index 57; the descriptor field is assigned only after all
        // names are added.
        generated.addElement("children", true);
        descriptor = generated;
    }
}
