// Stand-in for datatransport's dropped-event reason (LogEventDropped.Reason), which no registry here serves.
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
