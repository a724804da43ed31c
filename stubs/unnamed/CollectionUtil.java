/* Stand-in for the Kotlin collections helper collectionSizeOrDefault. */
package unnamed;

import java.util.Collection;

public class CollectionUtil {
    /** The size of a collection, or defaultSize for any other iterable. */
    public static int sizeOr(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
