// Stand-in for an AppLovin SDK internal receiver (sdk.d), which no registry here serves.
package com.applovin.impl.sdk;

public class d_2 {
    public c_2.a_2 received;

    public static void b(d_2 target, c_2.a_2 value) {
        target.received = value;
    }
}
