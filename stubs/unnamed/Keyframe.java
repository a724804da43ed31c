/* Stand-in for a library internal that CommonUtils, ShapeDataParser name; only the members they use. */
package unnamed;

public class Keyframe {
    public Object end;
    public Object start;

    public Keyframe(KeyValues keyValues, KeyValues keyValues2) {
    }
}
