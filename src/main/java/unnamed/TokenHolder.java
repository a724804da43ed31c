/*
 * Pairs an enabled flag with a token string. The byte-array constructor only null-checks its
 * argument and yields an enabled holder with a null token. A token alone gives enabled false, and
 * the two orderings of token and flag build the same holder.
 */
package unnamed;

import java.util.Objects;

public final class TokenHolder {

    public final boolean enabled;
    public final String token;

    public TokenHolder(byte[] bytes) {
        enabled = true;
        Objects.requireNonNull(bytes);
        this.token = null;
    }

    public TokenHolder(boolean enabled, String token) {
        this.enabled = enabled;
        this.token = token;
    }

    public TokenHolder(String token) {
        this.token = token;
        this.enabled = false;
    }

    public TokenHolder(String token, boolean enabled) {
        this.token = token;
        this.enabled = enabled;
    }
}
