package unnamed;

import java.util.NoSuchElementException;

/**
 * Stand-in for the collection library's error helpers.
 */
public class CollectionErrors {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
