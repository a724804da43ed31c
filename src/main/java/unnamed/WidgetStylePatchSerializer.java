/*
 * Serializer for WidgetStylePatch, a record of 28 optional, nullable style settings. One shared
 * descriptor lists the elements, and the element index set by the order of addElement calls ties
 * together childSerializers, the cases in deserialize and the indices in serialize, so all four
 * must stay in the same order. deserialize reads elements in any order into locals and records
 * each one seen as a bit in a flags int passed to the WidgetStylePatch constructor. serialize
 * writes fields back in index order, omitting nulls unless the encoder asks for defaults.
 */
package unnamed;

public final class WidgetStylePatchSerializer implements GeneratedSerializer {
   /**
    * Shared stateless instance, also given to the descriptor as its owning serializer.
    */
   public static final WidgetStylePatchSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      WidgetStylePatchSerializer instance = new WidgetStylePatchSerializer();
      INSTANCE = instance;
      // The third argument, 28, is the element count and must equal the number of addElement calls
      // below; the descriptor takes the instance as its generated serializer.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.game.studio.launcherwidgets.data.model.WidgetStylePatch", instance, 28);
      // The true flag marks each element optional, so input that omits it still decodes and leaves
      // the field null; this first call is index 0.
      generated.addElement("backgroundEnabled", true);
      generated.addElement("backgroundColor", true);
      generated.addElement("backgroundOpacity", true);
      generated.addElement("gradientColor", true);
      generated.addElement("gradientAngle", true);
      generated.addElement("borderColor", true);
      generated.addElement("borderWidth", true);
      generated.addElement("cornerRadius", true);
      generated.addElement("padding", true);
      generated.addElement("paddingHorizontal", true);
      generated.addElement("paddingVertical", true);
      generated.addElement("marginHorizontal", true);
      generated.addElement("marginVertical", true);
      generated.addElement("contentScale", true);
      // opacity is index 14 and an Int, unlike the float contentScale before it; childSerializers
      // and deserialize use IntSerializer at this slot.
      generated.addElement("opacity", true);
      generated.addElement("textColor", true);
      generated.addElement("shapeBackgroundColor", true);
      generated.addElement("fontFamily", true);
      generated.addElement("fontSize", true);
      generated.addElement("fontWeight", true);
      generated.addElement("fontStyle", true);
      generated.addElement("textTransform", true);
      generated.addElement("textAlignment", true);
      generated.addElement("lineHeight", true);
      generated.addElement("letterSpacing", true);
      generated.addElement("shadow", true);
      generated.addElement("shadowColor", true);
      // textShadow is the last element, index 27, whose presence bit is 1 << 27 = 134217728.
      generated.addElement("textShadow", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
      // Reordering this array without reordering the addElement calls would pair elements with the
      // wrong value types.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The local shadows the static field, so every call below uses the same 28-element layout.
      SerialDescriptor descriptor = WidgetStylePatchSerializer.descriptor;
      // beginStructure opens the object; it is paired with endStructure after the loop, which runs
      // only once the end marker has been read.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // One bit per element that was present in the input.
      int flags = 0;
      // Each local below starts null, so an element absent from the input stays null and its flag
      // bit stays clear.
      boolean reading = true;
      Boolean backgroundEnabled = null;
      String backgroundColor = null;
      Integer backgroundOpacity = null;
      String gradientColor = null;
      Integer gradientAngle = null;
      String borderColor = null;
      Float borderWidth = null;
      Float cornerRadius = null;
      Float padding = null;
      Float paddingHorizontal = null;
      Float paddingVertical = null;
      Float marginHorizontal = null;
      Float marginVertical = null;
      Float contentScale = null;
      Integer opacity = null;
      String textColor = null;
      String shapeBackgroundColor = null;
      String fontFamily = null;
      Float fontSize = null;
      String fontWeight = null;
      String fontStyle = null;
      String textTransform = null;
      String textAlignment = null;
      Float lineHeight = null;
      Float letterSpacing = null;
      Boolean shadow = null;
      String shadowColor = null;
      Boolean textShadow = null;

      while(reading) {
         // decodeElementIndex returns the next element's index, or -1 once the object has no more
         // elements, which ends the loop.
         int index = composite.decodeElementIndex(descriptor);
         int bit;
         // Each case sets the bit 1 << index: cases 0 to 15 OR it in directly and continue, while
         // cases 16 to 27 store it in bit and break to the shared OR after the switch; both paths
         // give the same result.
         switch(index) {
         case -1:
            reading = false;
            continue;
         case 0:
            // The current local is passed as the previous value, so a key repeated in the input is
            // decoded again and the later value replaces the earlier one, while ORing the same bit
            // twice leaves flags unchanged.
            backgroundEnabled = (Boolean)composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, backgroundEnabled);
            flags |= 1;
            continue;
         case 1:
            backgroundColor = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, backgroundColor);
            flags |= 2;
            continue;
         case 2:
            backgroundOpacity = (Integer)composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, backgroundOpacity);
            flags |= 4;
            continue;
         case 3:
            gradientColor = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, gradientColor);
            flags |= 8;
            continue;
         case 4:
            gradientAngle = (Integer)composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, gradientAngle);
            flags |= 16;
            continue;
         case 5:
            borderColor = (String)composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, borderColor);
            flags |= 32;
            continue;
         case 6:
            borderWidth = (Float)composite.decodeNullableSerializableElement(descriptor, 6, FloatSerializer.INSTANCE, borderWidth);
            flags |= 64;
            continue;
         case 7:
            cornerRadius = (Float)composite.decodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, cornerRadius);
            flags |= 128;
            continue;
         case 8:
            padding = (Float)composite.decodeNullableSerializableElement(descriptor, 8, FloatSerializer.INSTANCE, padding);
            flags |= 256;
            continue;
         case 9:
            paddingHorizontal = (Float)composite.decodeNullableSerializableElement(descriptor, 9, FloatSerializer.INSTANCE, paddingHorizontal);
            flags |= 512;
            continue;
         case 10:
            paddingVertical = (Float)composite.decodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, paddingVertical);
            flags |= 1024;
            continue;
         case 11:
            marginHorizontal = (Float)composite.decodeNullableSerializableElement(descriptor, 11, FloatSerializer.INSTANCE, marginHorizontal);
            flags |= 2048;
            continue;
         case 12:
            marginVertical = (Float)composite.decodeNullableSerializableElement(descriptor, 12, FloatSerializer.INSTANCE, marginVertical);
            flags |= 4096;
            continue;
         case 13:
            contentScale = (Float)composite.decodeNullableSerializableElement(descriptor, 13, FloatSerializer.INSTANCE, contentScale);
            flags |= 8192;
            continue;
         case 14:
            // opacity at index 14 is decoded with IntSerializer, matching slot 14 of
            // childSerializers, and sets bit 16384 = 1 << 14.
            opacity = (Integer)composite.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, opacity);
            flags |= 16384;
            continue;
         case 15:
            textColor = (String)composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, textColor);
            flags |= 32768;
            continue;
         case 16:
            shapeBackgroundColor = (String)composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, shapeBackgroundColor);
            // From here on the bit is only stored in bit; index 16 gives 65536 = 1 << 16, applied
            // by the OR after the switch.
            bit = 65536;
            break;
         case 17:
            fontFamily = (String)composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, fontFamily);
            bit = 131072;
            break;
         case 18:
            // fontSize at index 18 sets 262144 = 1 << 18; input holding only backgroundColor and
            // fontSize ends with flags 2 | 262144 = 262146.
            fontSize = (Float)composite.decodeNullableSerializableElement(descriptor, 18, FloatSerializer.INSTANCE, fontSize);
            bit = 262144;
            break;
         case 19:
            fontWeight = (String)composite.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, fontWeight);
            bit = 524288;
            break;
         case 20:
            fontStyle = (String)composite.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, fontStyle);
            bit = 1048576;
            break;
         case 21:
            textTransform = (String)composite.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, textTransform);
            bit = 2097152;
            break;
         case 22:
            textAlignment = (String)composite.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, textAlignment);
            bit = 4194304;
            break;
         case 23:
            lineHeight = (Float)composite.decodeNullableSerializableElement(descriptor, 23, FloatSerializer.INSTANCE, lineHeight);
            bit = 8388608;
            break;
         case 24:
            letterSpacing = (Float)composite.decodeNullableSerializableElement(descriptor, 24, FloatSerializer.INSTANCE, letterSpacing);
            bit = 16777216;
            break;
         case 25:
            shadow = (Boolean)composite.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, shadow);
            bit = 33554432;
            break;
         case 26:
            shadowColor = (String)composite.decodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, shadowColor);
            bit = 67108864;
            break;
         case 27:
            textShadow = (Boolean)composite.decodeNullableSerializableElement(descriptor, 27, BooleanSerializer.INSTANCE, textShadow);
            // 134217728 is 1 << 27, the highest bit used; with all 28 elements present flags
            // becomes 0x0FFFFFFF.
            bit = 134217728;
            break;
         default:
            // An index outside 0 to 27 is passed to throwUnknownIndex; the null return is reached
            // only if that call returns normally, and then endStructure is not called.
            SerializationHelper.throwUnknownIndex(index);
            return null;
         }

         // Shared OR for cases 16 to 27; cases up to 15 never reach it because they continue.
         flags |= bit;
      }

      // Closes the structure before the patch is built, after the -1 marker has ended the loop.
      composite.endStructure(descriptor);
      // flags goes first, followed by the 28 values in element-index order; a field absent from
      // the input and one sent as explicit null are both null here and differ only in their flag
      // bit.
      return new WidgetStylePatch(flags, backgroundEnabled, backgroundColor, backgroundOpacity, gradientColor, gradientAngle, borderColor, borderWidth, cornerRadius, padding, paddingHorizontal, paddingVertical, marginHorizontal, marginVertical, contentScale, opacity, textColor, shapeBackgroundColor, fontFamily, fontSize, fontWeight, fontStyle, textTransform, textAlignment, lineHeight, letterSpacing, shadow, shadowColor, textShadow);
   }

   @Override
   public void serialize(StructureEncoder encoder, Object value) {
      // Any value that is not a WidgetStylePatch fails with ClassCastException at this cast.
      WidgetStylePatch patch = (WidgetStylePatch)value;
      SerialDescriptor descriptor = WidgetStylePatchSerializer.descriptor;
      // Elements are written in index order 0 to 27 between beginStructure and endStructure, with
      // the same serializer per index as childSerializers.
      StructureEncoder structure = encoder.beginStructure(descriptor);
      // Each field is written when shouldEncodeElementDefault(descriptor) is true or the value is
      // non-null; otherwise it is left out, which decoding accepts because every element is
      // optional, and it then comes back null with its bit clear.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.backgroundEnabled != null) {
         structure.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, patch.backgroundEnabled);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.backgroundColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, patch.backgroundColor);
      }

      // backgroundOpacity goes through IntSerializer, matching its Int type in childSerializers
      // slot 2.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.backgroundOpacity != null) {
         structure.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, patch.backgroundOpacity);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.gradientColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, patch.gradientColor);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.gradientAngle != null) {
         structure.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, patch.gradientAngle);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.borderColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, patch.borderColor);
      }

      // From index 6 to 13 the values are floats written with FloatSerializer; an explicit null is
      // written only when shouldEncodeElementDefault is true.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.borderWidth != null) {
         structure.encodeNullableSerializableElement(descriptor, 6, FloatSerializer.INSTANCE, patch.borderWidth);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.cornerRadius != null) {
         structure.encodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, patch.cornerRadius);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.padding != null) {
         structure.encodeNullableSerializableElement(descriptor, 8, FloatSerializer.INSTANCE, patch.padding);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.paddingHorizontal != null) {
         structure.encodeNullableSerializableElement(descriptor, 9, FloatSerializer.INSTANCE, patch.paddingHorizontal);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.paddingVertical != null) {
         structure.encodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, patch.paddingVertical);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.marginHorizontal != null) {
         structure.encodeNullableSerializableElement(descriptor, 11, FloatSerializer.INSTANCE, patch.marginHorizontal);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.marginVertical != null) {
         structure.encodeNullableSerializableElement(descriptor, 12, FloatSerializer.INSTANCE, patch.marginVertical);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.contentScale != null) {
         structure.encodeNullableSerializableElement(descriptor, 13, FloatSerializer.INSTANCE, patch.contentScale);
      }

      // opacity at index 14 is an Int, so it uses IntSerializer like slots 2 and 4.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.opacity != null) {
         structure.encodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, patch.opacity);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.textColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, patch.textColor);
      }

      // A patch with only fontSize set and shouldEncodeElementDefault false writes just element
      // 18, and decoding that output gives flags 262144.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.shapeBackgroundColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, patch.shapeBackgroundColor);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.fontFamily != null) {
         structure.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, patch.fontFamily);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.fontSize != null) {
         structure.encodeNullableSerializableElement(descriptor, 18, FloatSerializer.INSTANCE, patch.fontSize);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.fontWeight != null) {
         structure.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, patch.fontWeight);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.fontStyle != null) {
         structure.encodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, patch.fontStyle);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.textTransform != null) {
         structure.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, patch.textTransform);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.textAlignment != null) {
         structure.encodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, patch.textAlignment);
      }

      // lineHeight and letterSpacing, indices 23 and 24, are floats, so FloatSerializer is used
      // for both.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.lineHeight != null) {
         structure.encodeNullableSerializableElement(descriptor, 23, FloatSerializer.INSTANCE, patch.lineHeight);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.letterSpacing != null) {
         structure.encodeNullableSerializableElement(descriptor, 24, FloatSerializer.INSTANCE, patch.letterSpacing);
      }

      // shadow and textShadow, indices 25 and 27, are Booleans like index 0; shadowColor between
      // them is a String.
      if (structure.shouldEncodeElementDefault(descriptor) || patch.shadow != null) {
         structure.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, patch.shadow);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.shadowColor != null) {
         structure.encodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, patch.shadowColor);
      }

      if (structure.shouldEncodeElementDefault(descriptor) || patch.textShadow != null) {
         structure.encodeNullableSerializableElement(descriptor, 27, BooleanSerializer.INSTANCE, patch.textShadow);
      }

      // endStructure closes the object opened above and is reached for every patch, even one whose
      // fields are all null.
      structure.endStructure(descriptor);
   }
}
