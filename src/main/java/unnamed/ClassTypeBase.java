/*
 * A final TypeBase subclass that passes the given Class straight to its superclass constructor.
 */
package unnamed;

public final class ClassTypeBase extends TypeBase {

    public ClassTypeBase(Class table) {
        super(table);
    }
}
