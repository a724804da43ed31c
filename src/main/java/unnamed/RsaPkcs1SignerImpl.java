/*
 * Holds a validated RSA private key and the settings for PKCS#1 v1.5 signing. The constructor
 * requires FipsSupport.isSupported(2), accepts only SHA-256, SHA-384 or SHA-512, checks modulus
 * size and public exponent through RsaUtil, then stores the key, JCA hash name, prefix, suffix,
 * encoding scheme and provider.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

/** {@link Signer} implementation using RSA. */
public final class RsaPkcs1SignerImpl implements Signer {
  public static final byte[] EMPTY_BYTES = {};
  public static final byte[] SAMPLE_BYTES = {1, 2, 3};
  public static final byte[] ZERO_BYTE = {0};

  public final String hashAlgorithmName;
  public final RSAPrivateCrtKey privateKey;
  public final EncodingScheme encodingScheme;
  public final byte[] prefix;
  public final byte[] suffix;
  public final Provider provider;

  public RsaPkcs1SignerImpl(
      RSAPrivateCrtKey key,
      HashType hash,
      byte[] prefix,
      byte[] suffix,
      EncodingScheme encoding,
      Provider provider)
      throws GeneralSecurityException {
    if (!FipsSupport.isSupported(2)) {
      // always throws
      Logs.error("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not "
          + "available.");
      throw null;
    }
    // Any other hash type, and a null one, fails these comparisons and is rejected with
    // GeneralSecurityException.
    if (hash != HashType.SHA256
        && hash != HashType.SHA384
        && hash != HashType.SHA512) {
      throw new GeneralSecurityException("Unsupported hash: " + hash);
    }
    RsaUtil.validateModulusSize(key.getModulus().bitLength());
    RsaUtil.validatePublicExponent(key.getPublicExponent());

    // Fields are set only after every check passes.
    this.privateKey = key;
    this.hashAlgorithmName = JcaHashNames.toJcaName(hash);
    this.prefix = prefix;
    this.suffix = suffix;
    this.encodingScheme = encoding;
    this.provider = provider;
  }
}
