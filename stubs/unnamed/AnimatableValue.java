package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimatableValue {
    public AnimatableValue() {
    }

    public AnimatableValue(ArrayList arrayList, byte b) {
    }
}
