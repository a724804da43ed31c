/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class IntIterator {
    public boolean hasMore;

    public int nextInt() {
        return 0;
    }
}
