package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReportController {
    public static ReportFilter SHARED_FILTER;
    public Object completion;
    public Object holder;
    public Object uploader;

    public void prepare() {
    }
}
