package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Dispatcher2 {
    public void onLoadStarted(int i, Item item, Callback callback, Token token, int i2) {
    }
}
