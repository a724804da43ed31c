package unnamed;

import java.security.GeneralSecurityException;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface CmacSigner {
    byte[] computeCmac(int i, byte[] bArr) throws GeneralSecurityException;
}
