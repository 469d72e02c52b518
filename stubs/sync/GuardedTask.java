// Stand-in for datatransport's critical section (SynchronizationGuard.CriticalSection), which no registry here serves.
package sync;

public interface GuardedTask {
    Object execute();
}
