/* Stand-in for a library internal that DispatchTask, TaskRunnable2 name; only the members they use. */
package unnamed;

public class Dispatcher2 {
    public JsonCodec codec;
    public Config2 config;

    public Operation createOperation() {
        return null;
    }

    public void discard(int i, Item item, Token token) {
    }

    public void onLoadStarted(int i, Item item, Callback callback, Token token, int i2) {
    }
}
