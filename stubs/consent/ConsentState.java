// Stand-in for the consent SDK's consent information state, which no registry here serves.
package consent;

public class ConsentState {
    public final Object lock = new Object();
    public boolean requestInFlight;
}
