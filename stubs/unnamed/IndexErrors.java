/* Stand-in for the collection library's index error helper: a bad position throws. */
package unnamed;

public class IndexErrors {
    public static void throwError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
