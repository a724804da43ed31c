/* Stand-in for a library internal that CommonUtils, ShapeDataParser name; only the members they use. */
package unnamed;

import java.util.ArrayList;

public class AnimatableValueParser {
    public static ArrayList parse(JsonReader2 jsonReader2, Composition composition, float f, Object obj, boolean z) {
        return null;
    }
}
