// Stand-in for datatransport's store function (SQLiteEventStore.Function), which no registry here serves.
package functions;

public interface Mapper {
    Object apply(Object value);
}
