package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CharArrayPool {
    public static CharArrayPool INSTANCE;
    public ArrayDeque arrays;
    public int size;
}
