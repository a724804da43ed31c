package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ReportController {
    public static ReportFilter SHARED_FILTER;
    public CompletableFuture completion;
    public ObjectBox holder;
    public ReportUploader uploader;

    public void prepare() {
    }
}
