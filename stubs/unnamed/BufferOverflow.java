/* Stand-in for a library internal that SuspendBlock name; only the members they use. */
package unnamed;

public class BufferOverflow {
}
