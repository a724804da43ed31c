package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class JsEngineFuture {
    public void fail(String str, IllegalStateException illegalStateException) {
    }

    public void reject() {
    }
}
