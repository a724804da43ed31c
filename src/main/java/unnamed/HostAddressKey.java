/*
 * Key pairing an InetAddress with a canonicalized hostname. The constructor throws at once on a
 * null address and raises an error when HostNames.canonicalize rejects the hostname. Equality and
 * hashing use both parts, so one hostname resolved to two addresses gives two different keys.
 * toString prints the hostname and address joined by a slash.
 */
package unnamed;

import java.net.InetAddress;

public final class HostAddressKey {
    public final InetAddress address;
    public final String hostname;

    public HostAddressKey(String str, InetAddress inetAddress) {
        inetAddress.getClass();
        this.address = inetAddress;
        String canonical = HostNames.canonicalize(str);
        if (canonical == null) {
            Errors.raise("unexpected hostname: ".concat(str));
            // Errors.raise is expected to throw; the throw null that follows makes the compiler
            // treat this path as ending here.
            throw null;
        }
        this.hostname = canonical;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof HostAddressKey)) {
            return false;
        }
        HostAddressKey hostAddressKey = (HostAddressKey) obj;
        if (!hostAddressKey.hostname.equals(this.hostname) || !Equality.areEqual(hostAddressKey.address, this.address)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.address.hashCode() + (this.hostname.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder(this.hostname).append('/').append(this.address.getHostAddress()).toString();
    }
}
