/* Stand-in for a library internal that CompletionCallback, CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public interface b24 {
}
