/* Stand-in for a library internal that HpoaListenerStub name; only the members they use. */
package unnamed;

public class RequestInfo {
}
