// Stand-in for the measurement SDK's main component (holds its logger), which no registry here serves.
package measurement;

public class MeasurementService {
    public final LogChannels logger;

    public MeasurementService(LogChannels logger) {
        this.logger = logger;
    }

    public static void ensureInitialized(LogChannels logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
