/* Stand-in for the Kotlin runtime's per-class init marker the customization store calls; it records nothing. */
package unnamed;

public final class StoreInit {
    private StoreInit() {
    }

    public static void mark(int index) {
    }
}
