package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReportSettings {
    public double backoffBase;
    public double queueLimit;
    public long stepSeconds;
}
