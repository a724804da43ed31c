package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RefreshController {
    public Object status;

    public Object refresh(boolean z, ContinuationRef continuationRef) {
        return null;
    }
}
