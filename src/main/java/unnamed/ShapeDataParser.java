/*
 * Parses one JSON object into a ShapeContent, reading each recognised key into its own animatable
 * value and skipping all other keys. After the loop, several values are set to null when isEnabled
 * is true and their first keyframe holds a zero, the point (0, 0), or a scale of 1.0 by 1.0. The
 * "o", "so" and "eo" values are never dropped. Depending on what peek reports, the reader may be
 * at the object itself or already inside it, and the method opens and closes the object only in
 * the first case.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class ShapeDataParser {
    /**
     * A name's index in this list is its case number in parseShapeData's switch; for example, "rz"
     * at index 3 selects case 3. Reordering the entries would remap the properties.
     */
    public static final ImmutableNameList PROPERTY_NAMES = ImmutableNameList.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");
    public static final ImmutableNameList KEY_NAMES = ImmutableNameList.of("k");

    /**
     * Makes sure a usable first keyframe exists. An empty list gets one keyframe built with zero
     * values, 0.0 and the composition's end frame, and a first keyframe with a null start value is
     * replaced by the same. The keyframes field must hold a mutable List, or add and set throw.
     */
    public static void ensureInitialKeyframe(AnimatableValue animatableValue, Composition composition) {
        Float zero = 0.0f;
        List list = (List) animatableValue.keyframes;
        if (list.isEmpty()) {
            list.add(new Keyframe(composition, zero, zero, null, 0.0f, Float.valueOf(composition.endFrame)));
        } else if (((Keyframe) list.get(0)).startValue == null) {
            list.set(0, new Keyframe(composition, zero, zero, null, 0.0f, Float.valueOf(composition.endFrame)));
        }
    }

    /**
     * Null counts as default, so a missing property is dropped. Otherwise the value is default
     * only when isEnabled is true and the first keyframe's start value, which must be a Float, is
     * exactly 0.0.
     */
    public static boolean isDefaultKeyframe(AnimatableValue animatableValue) {
        if (animatableValue != null) {
            return animatableValue.isEnabled() && ((Float) ((Keyframe) ((List) animatableValue.keyframes).get(0)).startValue).floatValue() == 0.0f;
        }
        return true;
    }

    public static ShapeContent parseShapeData(JsonReader2 jsonReader2, Composition composition) {
        DataSource dataSource;
        // When peek returns 3, this method calls beginObject itself and the matching endObject
        // after the loop.
        boolean z = jsonReader2.peek() == 3;
        if (z) {
            jsonReader2.beginObject();
        }
        AnimatablePath animatablePath = null;
        DataSource dataSource2 = null;
        AnimatableValue animatableValue = null;
        AnimatableValueWrapper animatableValue2 = null;
        AnimatableValue animatableValue3 = null;
        AnimatableValue animatableValue4 = null;
        AnimatableValue animatableValue5 = null;
        AnimatableValue animatableValue6 = null;
        AnimatableValueWrapper animatableValue7 = null;
        AnimatableValue animatableValue8 = null;
        AnimatableValue animatableValue9 = null;
        AnimatableValue animatableValue10 = null;
        AnimatableValue animatableValue11 = null;
        AnimatableValue animatableValue12 = null;
        while (jsonReader2.hasNext()) {
            switch (jsonReader2.selectName(PROPERTY_NAMES)) {
                case 0:
                    // Property "a" is a nested object in which only "k" is parsed as the path and
                    // other entries are skipped. If "k" appears more than once, the last one wins.
                    jsonReader2.beginObject();
                    while (jsonReader2.hasNext()) {
                        if (jsonReader2.selectName(KEY_NAMES) != 0) {
                            jsonReader2.skipName();
                            jsonReader2.skipValue();
                        } else {
                            animatablePath = PathParser.parsePath(jsonReader2, composition);
                        }
                    }
                    jsonReader2.endObject();
                    continue;
                case 1:
                    dataSource2 = PathParser.parseDataSource(jsonReader2, composition);
                    continue;
                case 2:
                    // Parsed with factor 1.0 and wrapped, giving the keyframes ScaleValue start
                    // values that are read below.
                    animatableValue2 = new AnimatableValueWrapper(AnimatableValueParser.parse(jsonReader2, composition, 1.0f, DefaultInterpolators.SCALE_PARSER, false), (byte) 4);
                    continue;
                case 3:
                    animatableValue = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    // "rz", "r", "rx" and "ry" are given a guaranteed first keyframe, so the later
                    // default checks can call get(0) safely on a non-empty list with a non-null
                    // start.
                    ensureInitialKeyframe(animatableValue, composition);
                    continue;
                case 4:
                    animatableValue6 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    ensureInitialKeyframe(animatableValue6, composition);
                    continue;
                case 5:
                    animatableValue7 = CommonUtils.parseAnimatableWrapper(jsonReader2, composition);
                    continue;
                case 6:
                    animatableValue8 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    continue;
                case 7:
                    animatableValue9 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    continue;
                case 8:
                    animatableValue10 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    continue;
                case 9:
                    animatableValue11 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    continue;
                case 10:
                    animatableValue3 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    ensureInitialKeyframe(animatableValue3, composition);
                    continue;
                case 11:
                    animatableValue4 = CommonUtils.parseAnimatableValue(jsonReader2, composition, false);
                    ensureInitialKeyframe(animatableValue4, composition);
                    continue;
                // Unknown keys have both name and value skipped so the reader stays aligned on the
                // next property.
                default:
                    jsonReader2.skipName();
                    jsonReader2.skipValue();
                    continue;
            }
        }
        if (z) {
            jsonReader2.endObject();
        }
        // A path whose first keyframe starts at (0, 0) is dropped, but only when isEnabled is
        // true. A path starting at (5, 0) is kept.
        if (animatablePath != null && animatablePath.isEnabled() && ((PointF) ((Keyframe) animatablePath.keyframes.get(0)).startValue).equals(0.0f, 0.0f)) {
            animatablePath = null;
        }
        // A SplitPointValue is always kept. Any other position is dropped when it is null, or when
        // it is enabled and its first item is at (0, 0).
        if (dataSource2 != null && (dataSource2 instanceof SplitPointValue)) {
            dataSource = dataSource2;
        } else if (dataSource2 != null && (!dataSource2.isEnabled() || !((PointF) ((Keyframe) dataSource2.getItems().get(0)).startValue).equals(0.0f, 0.0f))) {
            dataSource = dataSource2;
        } else {
            dataSource = null;
        }
        if (isDefaultKeyframe(animatableValue6)) {
            animatableValue6 = null;
        }
        // Scale is dropped only when it is enabled and its first keyframe is exactly 1.0 by 1.0. A
        // scale of 1.0 by 2.0 is kept.
        if (animatableValue2 != null) {
            if (animatableValue2.isEnabled()) {
                ScaleValue scaleValue = (ScaleValue) ((Keyframe) ((List) animatableValue2.keyframes).get(0)).startValue;
                if (scaleValue.scaleX == 1.0f && scaleValue.scaleY == 1.0f) {
                    animatableValue2 = null;
                }
            }
        } else {
            animatableValue2 = null;
        }
        // "sk" and "sa" apply the same rule inline: null, or enabled with a first start value of
        // 0.0, becomes null.
        if (animatableValue10 == null || (animatableValue10.isEnabled() && ((Float) ((Keyframe) ((List) animatableValue10.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            animatableValue5 = null;
        } else {
            animatableValue5 = animatableValue10;
        }
        if (animatableValue11 == null || (animatableValue11.isEnabled() && ((Float) ((Keyframe) ((List) animatableValue11.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            animatableValue12 = null;
        } else {
            animatableValue12 = animatableValue11;
        }
        if (isDefaultKeyframe(animatableValue3)) {
            animatableValue3 = null;
        }
        if (isDefaultKeyframe(animatableValue4)) {
            animatableValue4 = null;
        }
        if (isDefaultKeyframe(animatableValue)) {
            animatableValue = null;
        }
        // The argument order differs from the key order: the filtered "sk" and "sa" go eighth and
        // ninth, and "rz" goes last.
        return new ShapeContent(animatablePath, dataSource, animatableValue2, animatableValue6, animatableValue7, animatableValue8, animatableValue9, animatableValue5, animatableValue12, animatableValue3, animatableValue4, animatableValue);
    }
}
