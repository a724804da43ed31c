/* Stand-in for a library internal that CommonUtils2, ViewHierarchyUpdateTask name; only the members they use. */
package unnamed;

public class zf1 {
    public static final zf1 a0 = new zf1();
}
