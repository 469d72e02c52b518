// Stand-in for datatransport's transport context (TransportContext), which no registry here serves.
package transport;

public final class TransportTarget {
    public final String name;

    public TransportTarget(String name) {
        this.name = name;
    }
}
