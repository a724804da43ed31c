/* Stand-in for a library internal that CommonUtils, ConfigHolder, ShapeDataParser name; only the members they use. */
package unnamed;

import java.util.ArrayList;

public class AnimatableValue {
    public AnimatableValue(ArrayList arrayList, byte b) {
    }
}
