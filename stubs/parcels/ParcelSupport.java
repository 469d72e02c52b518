// Stand-in for Play services' parcel helper; callers read its marker only so the class is loaded.
package parcels;

public final class ParcelSupport {
    public static int marker;
}
