/* Stand-in for a library internal that ParcelCreator, PersistentVector name; only the members they use. */
package unnamed;

public class SingletonList {
    public static final SingletonList INSTANCE = new SingletonList();

    public ListBuilder builder() {
        return new ListBuilder();
    }
}
