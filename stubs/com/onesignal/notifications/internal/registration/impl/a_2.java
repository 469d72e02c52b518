// Stand-in for OneSignal's notification-permission prompt (registration.impl.a_2), which no registry here
// serves: remembers the button its dialog was closed with.
package com.onesignal.notifications.internal.registration.impl;

public final class a_2 {
    public int button;
}
