// Stand-in for OneSignal's log levels (m4.c_2), which no registry here serves.
package m4;

public enum c_2 {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
