/*
 * Builds, once at class load, the static key-type entry, template defaults and parameter
 * serializer for envelope-encrypted keys, binding the key and parameter classes to one shared
 * converter.
 */
package unnamed;

public abstract class KmsEnvelopeAeadTemplates {
    public static final KeyTypeEntry kmsKeyTemplate;
    public static final TemplateDefaults fallbackTemplate;
    public static final ParamsSerializer parameterSerializer;

    static {
        // Runs before any entry below is built.
        CryptoRuntime.ensureInitialized();
        kmsKeyTemplate = new KeyTypeEntry(3, KmsEnvelopeKey.class, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        fallbackTemplate = TemplateDefaults.DEFAULT;
        Class cls = KmsEnvelopeParams.class;
        parameterSerializer = new ParamsSerializer(cls, KmsEnvelopeKey.class, ParamsConverter.KMS_ENVELOPE);
    }
}
