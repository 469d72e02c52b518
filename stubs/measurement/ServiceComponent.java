// Stand-in for a measurement SDK part that reaches its main component, which no registry here serves.
package measurement;

public class ServiceComponent {
    public final MeasurementService owner;

    public ServiceComponent(MeasurementService owner) {
        this.owner = owner;
    }
}
