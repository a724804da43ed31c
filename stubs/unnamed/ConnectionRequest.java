/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

public class ConnectionRequest {
    public boolean closed;
    public int id;
    public DataBuilder payload;
    public boolean pending;
}
