// Stand-in for OneSignal's lazily made SDK holder (A5.h), which no registry here serves.
package A5;

public interface h {
    Object a();
}
