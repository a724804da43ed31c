/*
 * Static constants for an envelope key type: a type entry carrying its type URL, a shared key
 * format and a binding between the parameters and key proto classes. RegistryInit.initialize runs
 * before any of them is built.
 */
package unnamed;

public abstract class ProtoRegistryConfig {


    public static final KeyTypeEntry KMS_ENVELOPE_AEAD_KEY_TEMPLATE;
    public static final KeyFormat KMS_KEY_FORMAT;
    public static final ClassPairBinding KMS_KEY_TYPE_REGISTRATION;

    static {
        RegistryInit.initialize();
        KMS_ENVELOPE_AEAD_KEY_TEMPLATE = new KeyTypeEntry(3, EnvelopeKeyProto.class, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        KMS_KEY_FORMAT = KeyFormat.INSTANCE;
        KMS_KEY_TYPE_REGISTRATION = new ClassPairBinding(EnvelopeParameters.class, EnvelopeKeyProto.class, BindingMode.DEFAULT);
    }
}
