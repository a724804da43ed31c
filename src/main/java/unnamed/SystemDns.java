/*
 * DnsResolver backed by InetAddress.getAllByName. lookup returns every resolved address as a list
 * and turns a NullPointerException from the platform call into an UnknownHostException naming the
 * host. It rethrows any failure through an unchecked path. createLookup returns an empty
 * LookupResult in DEFAULT mode for the given request.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns implements DnsResolver {

    @Override
    public final List lookup(String hostname) {
        try {
            Platform platform = Platform.instance;
            // getClass throws NullPointerException if Platform.instance is null; the value is
            // otherwise unused.
            platform.getClass();

            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                return ArrayUtil.toList(addresses);
            } catch (NullPointerException cause) {
                String message = "Broken system behaviour for dns lookup of ";
                message = message.concat(hostname);
                UnknownHostException ex = new UnknownHostException(message);
                ex.initCause(cause);
                throw ex;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as UnknownHostException pass through unwrapped, because
            // rethrow throws them as they are.
            throw rethrow(thrown);
        }
    }

    @Override public final LookupResult createLookup(LookupRequest handle) {
        Platform platform = Platform.instance;
        platform.getClass();
        List emptyList = Lists.EMPTY;
        LookupMode severity = LookupMode.DEFAULT;
        return new LookupResult(emptyList, severity, handle);
    }

    @Override  public final String toString() {
        return "Dns.SYSTEM";
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
