/*
 * Registers the CMAC key type. It binds CmacKey to a stream primitive and to a plain primitive
 * through two factories, and builds a KeyTypeEntry for the key's type URL. Static initialisers run
 * in textual order, so both bindings exist before the static block calls CmacKeyProto.parser() and
 * then creates the entry.
 */
package unnamed;

/** Bindings for the AES-CMAC key type. */
public abstract class ProtoKeyRegistry {

    public static final KeyTypeEntry cmacKeyTemplate;

    public static final ClassPairBinding
            firstKeyConverter =
            new ClassPairBinding(
                    CmacKey.class,
                    CmacStreamPrimitive.class,
                    CmacStreamFactory.INSTANCE);

    public static final ClassPairBinding
            secondKeyConverter =
            new ClassPairBinding(
                    CmacKey.class,
                    CmacPrimitive.class,
                    CmacFactory.INSTANCE);

    static {
        CmacKeyProto.parser();
        cmacKeyTemplate = new KeyTypeEntry(3, CmacPrimitive.class,
                "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
