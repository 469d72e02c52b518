// Stand-in for lifecycle's view-model creation extras (CreationExtras).
package viewmodel;

/**
 * Has no get lookup, unlike lifecycle's extras.
 */
public class ExtrasMap {
}
