package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    public ArrayDeque arrays;
    public int size;
}
