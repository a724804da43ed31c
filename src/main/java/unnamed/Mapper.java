/*
 * A FileWriteHandler that also maps LoadOptions to an int.
 */
package unnamed;

public interface Mapper extends FileWriteHandler {
    int map(LoadOptions options);

}
