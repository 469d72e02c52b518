// Stand-in for the Google Mobile Ads SDK's ad error parcel, which no registry here serves; Il only passes it on.
package F1;

public class R0_2 {
}
