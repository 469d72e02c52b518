// Stand-in for datatransport's event store settings (EventStoreConfig), which no registry here serves.
package store;

public final class StoreConfig {
    /** Events older than this many milliseconds are removed by the clean-up. */
    public final long eventMaxAge;

    public StoreConfig(long eventMaxAge) {
        this.eventMaxAge = eventMaxAge;
    }
}
