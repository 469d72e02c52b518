// Stand-in for datatransport's start-up scheduling (WorkInitializer), which no registry here serves.
package scheduling;

import store.SqlEventStore;

public final class ContextInitializer {
    public final SqlEventStore store;
    public final WorkScheduler scheduler;

    public ContextInitializer(SqlEventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
