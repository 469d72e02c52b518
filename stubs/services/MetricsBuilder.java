// Stand-in for datatransport's client metrics builder (ClientMetrics.Builder), which no registry here serves.
package services;

import metrics.HealthMetrics;
import metrics.SourceMetrics;

import java.util.List;

public final class MetricsBuilder {
    public Object window;
    public List<SourceMetrics> sourceMetrics;
    public Object globalMetrics;
    public String appNamespace;

    public HealthMetrics build() {
        return new HealthMetrics(window, sourceMetrics, globalMetrics, appNamespace);
    }
}
