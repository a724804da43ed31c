/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

import java.security.GeneralSecurityException;

public interface CmacSigner {
    byte[] computeCmac(int i, byte[] bArr) throws GeneralSecurityException;
}
