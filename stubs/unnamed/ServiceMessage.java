/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

public class ServiceMessage {
}
