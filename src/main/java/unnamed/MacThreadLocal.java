/*
 * Gives each thread its own Mac; initialValue fetches one for the spec's algorithm from
 * MacRegistry and initializes it with the spec's key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal<Mac> {
    public final MacKeySpec spec;

    public MacThreadLocal(MacKeySpec spec) {
        this.spec = spec;
    }

    public Mac initialValue() {
        try {
            MacRegistry instance = MacRegistry.INSTANCE;
            MacKeySpec spec = this.spec;
            Mac mac;
            mac = (Mac) instance.registry.getMac((String) spec.algorithm);
            mac.init((SecretKeySpec) spec.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
