// Stand-in for the consent SDK's internal provider interface, which no registry here serves.
package consent;

public interface LazyProvider {
    Object provide();
}
