// Stand-in for OneSignal's debug settings, which no registry here serves: keeps the log level.
package com.onesignal.debug;

import m4.c_2;

public final class DebugManager {
    public c_2 logLevel = c_2.WARN;

    public void setLogLevel(c_2 level) {
        this.logLevel = level;
    }
}
