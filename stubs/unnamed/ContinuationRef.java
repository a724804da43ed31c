/* Stand-in for a library internal that ResumableContinuation, SuspendAction name; only the members they use. */
package unnamed;

public class ContinuationRef {
}
