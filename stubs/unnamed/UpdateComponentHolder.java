/* Stand-in for Play Core's app-update component holder (one per process). */
package unnamed;

public final class UpdateComponentHolder {
    public static UpdateComponent instance;
}
