// Stand-in for AppLovin MAX's ad handle (com.applovin.mediation.MaxAd), which no registry here serves.
package com.applovin.mediation;

public interface MaxAd {
}
