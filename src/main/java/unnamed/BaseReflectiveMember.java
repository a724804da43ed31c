/*
 * Abstract subclass of MemberReference that passes all five constructor arguments unchanged to the
 * superclass.
 */
package unnamed;

public abstract class BaseReflectiveMember extends MemberReference {

    public BaseReflectiveMember(Object obj, Class key, String name, String alias, int flags) {
        super(obj, key, name, alias, flags);
    }
}
