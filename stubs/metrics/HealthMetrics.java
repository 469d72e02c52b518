// Stand-in for datatransport's client metrics (ClientMetrics), which no registry here serves.
package metrics;

import java.util.List;

/**
 * Keeps the four constructor values in public final fields.
 */
public final class HealthMetrics {
    public final Object window;
    public final List<SourceMetrics> sourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public HealthMetrics(Object window, List<SourceMetrics> sourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
