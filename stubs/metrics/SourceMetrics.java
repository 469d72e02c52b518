// Stand-in for datatransport's per-source metrics (LogSourceMetrics), which no registry here serves.
package metrics;

import java.util.Map;

public final class SourceMetrics {
    public final String logSource;
    public final Map<DropReason, Long> dropped;

    public SourceMetrics(String logSource, Map<DropReason, Long> dropped) {
        this.logSource = logSource;
        this.dropped = dropped;
    }
}
