// Stand-in for datatransport's uploader (Uploader), which no registry here serves.
package scheduling;

import store.SqlEventStore;

public final class UploadRunner {
    public final SqlEventStore metricsStore;

    public UploadRunner(SqlEventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
