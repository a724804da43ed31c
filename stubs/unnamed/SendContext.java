package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SendContext {
    public SendContext withPriority(Object obj) {
        return null;
    }
}
