/* Stand-in for a generated kotlinx list serializer of Catalog's children (type only; the catalogue is read by CatalogCompanion). */
package unnamed;

public final class y2 implements rh2 {
    public final byte kind;

    public y2(byte kind) {
        this.kind = kind;
    }
}
