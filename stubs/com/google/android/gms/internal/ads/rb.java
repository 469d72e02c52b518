// Stand-in for the measurement SDK's log channel (one priority and tag) under the name the library fragments use (rb).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class rb {
    public final int priority;
    public final String tag;

    public rb(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void d(String message) {
        Log.println(priority, tag, message);
    }

    public void e(Object argument, String message) {
        Log.println(priority, tag, message + ": " + argument);
    }

    public void f(String message, Object first, Object second) {
        Log.println(priority, tag, message + ": " + first + ", " + second);
    }

    public void g(String message, Object first, Object second, Object third) {
        Log.println(priority, tag, message + ": " + first + ", " + second + ", " + third);
    }
}
