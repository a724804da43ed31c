package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
