package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReportEnvelope extends vn {
    public Object payload;
    public Object sessionId;
}
