/* Stand-in for a library internal that IpcMessageHandler, RequestStreamTask name; only the members they use. */
package unnamed;

public class ResponseData {
}
