package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TokenHasher {
    public TokenHasher() {
    }

    public TokenHasher(byte b) {
    }

    public byte[] hash(String str) {
        return null;
    }
}
