package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CallbackWrapper {
    public CallbackWrapper() {
    }

    public CallbackWrapper(UpdateCallback updateCallback) {
    }
}
