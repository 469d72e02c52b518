// Stand-in for an AppLovin SDK internal ad object (ad.e), which no registry here serves.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
