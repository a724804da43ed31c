/*
 * Builds the serializer and parser objects for EAX parameters and keys, and converts EAX variants
 * to output prefix types and back. Both parsers get the one type URL made in the static block. The
 * two conversions are not exact inverses: LEGACY parses to CRUNCHY, which serializes back as
 * CRUNCHY, so a LEGACY prefix comes back changed after a round trip.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixMapper {
    public static final ParamsSerializer AES_EAX_KEY_MANAGER;
    public static final KeyDataParser AES_EAX_KEY_FORMAT_TYPE;
    public static final KeyDataSerializer AES_EAX_KEY_FORMAT_MANAGER;
    public static final ParamsParser  AES_EAX_KEY_TYPE;

    static {
        // Converted once and passed to both parsers, so parameter data and key data are matched
        // under the same type URL.
        TypeUrlBytes typeUrl = TypeUrlUtil.toBytes("type.googleapis.com/google.crypto.tink.AesEaxKey");
        AES_EAX_KEY_MANAGER = new ParamsSerializer(EaxParameters.class, ParameterConverters.SERIALIZE);
        AES_EAX_KEY_TYPE = new ParamsParser(typeUrl, ParameterConverters.PARSE);
        AES_EAX_KEY_FORMAT_MANAGER = new KeyDataSerializer(EaxKey.class, KeySerializers.SERIALIZE);
        AES_EAX_KEY_FORMAT_TYPE = new KeyDataParser(typeUrl, KeyParsers.PARSE);
    }

    public static PrefixType toOutputPrefixType(EaxVariant variant) throws GeneralSecurityException {
        if (variant == EaxVariant.TINK) {
            return PrefixType.TINK;
        }
        if (variant == EaxVariant.CRUNCHY) {
            return PrefixType.CRUNCHY;
        }
        if (variant == EaxVariant.NO_PREFIX) {
            return PrefixType.RAW;
        }
        // Any variant other than the three handled above, including null, ends here with a
        // GeneralSecurityException.
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static EaxVariant fromOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        if (prefixType == PrefixType.TINK) {
            return EaxVariant.TINK;
        }
        if (prefixType == PrefixType.CRUNCHY || prefixType == PrefixType.LEGACY) {
            return EaxVariant.CRUNCHY;
        }
        if (prefixType == PrefixType.RAW) {
            return EaxVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.name));
    }
}
