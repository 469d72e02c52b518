// Stand-in for datatransport's upload scheduler (WorkScheduler), which no registry here serves.
package scheduling;

import transport.TransportTarget;

public interface WorkScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
