/*
 * An immutable value holding the result of an installation request: a uri, fid, refresh token,
 * auth token and int response code. Equality and hashing cover all five fields with null-safe
 * comparisons. A response code of 0 counts as equal only to 0.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(
            String uri,
            String fid,
            String refreshToken,
            AuthToken authToken,
            int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof InstallationResponse that) {
            // Each object field matches when both are null or equals agrees. The code matches
            // through LayoutMath.sameValue unless this side is 0, in which case the other side
            // must also be 0.
            return (this.uri == null
                            ? that.uri == null
                            : this.uri.equals(that.uri))
                    && (this.fid == null
                    ? that.fid == null
                    : this.fid.equals(that.fid))
                    && (this.refreshToken == null
                    ? that.refreshToken == null
                    : this.refreshToken.equals(that.refreshToken))
                    && (this.authToken == null
                    ? that.authToken == null
                    : this.authToken.equals(that.authToken))
                    && (this.responseCode == 0
                    ? that.responseCode == 0
                    : LayoutMath.sameValue(this.responseCode, that.responseCode));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1. For each field in turn it multiplies by 1000003 and XORs in the field's
        // hash, using 0 for a null field or a zero code. The int arithmetic may overflow and wrap.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.uri == null ? 0 : this.uri.hashCode());
        h$ *= 1000003;
        h$ ^= (this.fid == null ? 0 : this.fid.hashCode());
        h$ *= 1000003;
        h$ ^= (this.refreshToken == null ? 0 : this.refreshToken.hashCode());
        h$ *= 1000003;
        h$ ^= (this.authToken == null ? 0 : this.authToken.hashCode());
        h$ *= 1000003;
        h$ ^=
                (this.responseCode == 0
                        ? 0
                        : LayoutMath.hashOf(this.responseCode));
        return h$;
    }

    @Override
    public final String toString() {
        // The code is printed as a name, not a number: 1 gives "OK", 2 gives "BAD_CONFIG", and 0
        // or any other value gives "null".
        return "InstallationResponse{"
                + "uri="
                + this.uri
                + ", "
                + "fid="
                + this.fid
                + ", "
                + "refreshToken="
                + this.refreshToken
                + ", "
                + "authToken="
                + this.authToken
                + ", "
                + "responseCode="
                + (this.responseCode != 1
                ? (this.responseCode != 2 ? "null" : "BAD_CONFIG")
                : "OK")
                + "}";
    }
}
