package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BinderListenerStub {
    public BinderListenerStub() {
    }

    public BinderListenerStub(String str, byte b) {
    }
}
