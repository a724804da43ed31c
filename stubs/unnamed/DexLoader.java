package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DexLoader {
    public ClassLoader classLoader;
    public Object decryptor;
    public byte[] key;
}
