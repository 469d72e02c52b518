// Stand-in for the Google Mobile Ads SDK's version info of a mediation adapter, which no registry here serves; ll
// only keeps it in its entries.
package com.google.android.gms.internal.ads;

public class Qb {
}
