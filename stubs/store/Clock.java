// Stand-in for datatransport's wall clock (Clock), which no registry here serves.
package store;

public interface Clock {
    long getTime();
}
