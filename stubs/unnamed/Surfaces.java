/* Stand-in for material3 Surface: runs its content. */
package unnamed;

public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(boolean unused, ComposableLambda content, pq1 composer, int flags) {
        content.apply(composer, 0);
    }
}
