/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class AdRequestParcels {
    public static Object build(Object obj, AdRequestData adRequestData) {
        return null;
    }
}
