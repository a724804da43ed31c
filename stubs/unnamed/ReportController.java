/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ReportController {
    public static ReportFilter SHARED_FILTER;
    public CompletableFuture completion;
    public ObjectBox holder;
    public ReportUploader uploader;

    public void prepare() {
    }
}
