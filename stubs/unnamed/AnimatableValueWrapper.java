package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimatableValueWrapper {
    public AnimatableValueWrapper() {
    }

    public AnimatableValueWrapper(ArrayList arrayList, byte b) {
    }
}
