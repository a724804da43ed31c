package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public abstract class StatusCallback {
    public abstract void dispatch(StatusResult statusResult);
}
