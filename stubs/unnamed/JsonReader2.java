/* Stand-in for a library internal that CommonUtils, ShapeDataParser name; only the members they use. */
package unnamed;

public class JsonReader2 {
}
