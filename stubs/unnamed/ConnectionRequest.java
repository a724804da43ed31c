package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConnectionRequest {
    public boolean closed;
    public int id;
    public DataBuilder payload;
    public boolean pending;
}
