// Stand-in for an AppLovin SDK internal ad result (ad.b), which no registry here serves.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public final e_2 source;
    public final v4_2 value;

    public b_2(e_2 source, v4_2 value) {
        this.source = source;
        this.value = value;
    }

    /** Builds the result of the source ad for this value. */
    public static b_2 z(e_2 source, v4_2 value) {
        return new b_2(source, value);
    }
}
