package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PendingRequest {
    public int type;

    public void fail(ClientException clientException) {
    }

    public void succeed(Object obj) {
    }
}
