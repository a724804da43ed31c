/*
 * Pairs a report source with an atomic slot for a pending value that starts empty, so threads can
 * read and swap it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingReportHolder {
    public final ReportSource source;
    public final AtomicReference pending;

    public PendingReportHolder(ReportSource reportSource) {
        this.source = reportSource;
        this.pending = new AtomicReference(null);
    }
}
