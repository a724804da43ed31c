/*
 * A channel that can be both read from and written to.
 */
package unnamed;

public interface DuplexChannel extends ReadableChannel, WritableChannel {
}
