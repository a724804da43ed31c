/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class ke2 {
    public ke2 B() {
        return null;
    }

    public ly3 J(ke2 ke2, boolean z) {
        return null;
    }

    public long c(long j) {
        return 0;
    }

    public long j() {
        return 0;
    }

    public Object lookup(NodeCoordinator nodeCoordinator, boolean z) {
        return null;
    }
}
