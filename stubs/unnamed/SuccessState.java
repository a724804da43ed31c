/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class SuccessState {
    /** The state of an operation that ended without error (TaskRunner2 kind 7). */
    public static final SuccessState SUCCESS = new SuccessState();
}
