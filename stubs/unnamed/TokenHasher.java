/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class TokenHasher {
    public TokenHasher(byte b) {
    }

    public byte[] hash(String str) {
        return null;
    }
}
