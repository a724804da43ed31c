/* Stand-in for a library internal that DataDecoder, FileWriteHandler, Mapper, StreamImageDecoder and others name; only the members they use. */
package unnamed;

public class LoadOptions {
}
