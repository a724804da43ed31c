package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimatableValueParser {
    public static ArrayList parse(JsonReader2 jsonReader2, Composition composition, float f, Object obj, boolean z) {
        return null;
    }
}
