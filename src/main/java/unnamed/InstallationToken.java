/*
 * Immutable value holding an installation token string with its expiration and creation
 * timestamps; equality, hashing and text all use the three fields.
 */
package unnamed;

/**
 * The token of the installation.
 */
public final class InstallationToken {
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    /**
     * Arguments arrive as expiration, creation, token, an order unlike the fields and toString, so
     * swapping the two longs compiles but stores the wrong values.
     */
    public InstallationToken(long expirationTimestamp, long creationTimestamp, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof InstallationToken)) {
            InstallationToken that = (InstallationToken) other;
            return (this.token.equals(that.token)) && (this.expirationTimestamp == that.expirationTimestamp) && (this.creationTimestamp == that.creationTimestamp);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the token's hash xor 1000003, then for each timestamp multiplies by 1000003
        // and xors in the long folded to 32 bits, its high half xored into its low half.
        int h = this.token.hashCode() ^ 1000003;
        long hashPart = this.expirationTimestamp;
        h = h * 1000003 ^ (int) (hashPart ^ hashPart >>> 32);
        hashPart = this.creationTimestamp;
        h = h * 1000003 ^ (int) (hashPart ^ hashPart >>> 32);
        return h;
    }

    @Override
    public String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", tokenCreationTimestamp=" + this.creationTimestamp + "}";
    }
}
