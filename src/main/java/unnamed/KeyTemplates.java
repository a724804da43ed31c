/*
 * Static holder for the XChaCha20-Poly1305 key bindings. All four constants are built once, in
 * order, when the class is first loaded.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final ClassPairBinding RAW_KEY_SET;
    public static final KeyTypeBinding XCHACHA_KEY_TEMPLATE;
    public static final KeyFormatParser KEY_FORMAT;
    public static final PrefixTypeSerializer OUTPUT_PREFIX_TYPE;

    static {
        KeyFactoryFunction factory = KeyFactoryFunction.INSTANCE;
        RAW_KEY_SET = new ClassPairBinding(XChaChaParameters.class, XChaChaKey.class, factory);
        // Runs between the two bindings, so the registry is initialized before the type-URL
        // binding is created.
        CryptoRegistry.ensureInitialized();
        XCHACHA_KEY_TEMPLATE = new KeyTypeBinding(3, XChaChaKey.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        KEY_FORMAT = KeyFormatParser.DEFAULT;
        OUTPUT_PREFIX_TYPE = PrefixTypeSerializer.DEFAULT;
    }
}
