/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class JsEngineFuture {
    public void fail(String str, IllegalStateException illegalStateException) {
    }

    public void reject() {
    }
}
