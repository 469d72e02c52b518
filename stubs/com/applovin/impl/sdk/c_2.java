// Stand-in for an AppLovin SDK internal callback pair (sdk.c, renamed beside the package sdk.c), which no
// registry here serves.
package com.applovin.impl.sdk;

public class c_2 {
    /** The value handed to the callback. */
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 value);
    }
}
