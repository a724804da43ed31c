/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.ArrayDeque;

public class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    public ArrayDeque arrays;
    public int size;
}
