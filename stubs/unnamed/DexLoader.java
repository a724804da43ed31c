/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

public class DexLoader {
    public ClassLoader classLoader;
    public Object decryptor;
    public byte[] key;
}
