package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class StatusSink {
    public void deliver(Object obj) {
    }

    public static Object wrap(StatusResult statusResult) {
        return null;
    }
}
