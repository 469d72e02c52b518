// Stand-in for the measurement SDK's set of log channels, which no registry here serves.
package measurement;

import android.util.Log;

import com.google.android.gms.internal.ads.rb;

/**
 * Each field passes an android.util.Log priority and a tag to rb.
 */
public class LogChannels {
    public final rb verbose = new rb(Log.VERBOSE, "Measurement");
    public final rb debug = new rb(Log.DEBUG, "Measurement");
    public final rb info = new rb(Log.INFO, "Measurement");
    public final rb warning = new rb(Log.WARN, "Measurement");
    public final rb clientWarning = new rb(Log.WARN, "Measurement-client");
    public final rb serviceWarning = new rb(Log.WARN, "Measurement-service");
    public final rb error = new rb(Log.ERROR, "Measurement");
    public final rb clientError = new rb(Log.ERROR, "Measurement-client");
    public final rb serviceError = new rb(Log.ERROR, "Measurement-service");
}
