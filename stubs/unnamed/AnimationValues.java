/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class AnimationValues {
    public int size() {
        return 0;
    }

    public Object valueAt(int i) {
        return null;
    }
}
