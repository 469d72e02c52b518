// Stand-in for lifecycle's shared view-model initializer function under the name the library fragments use (J_2).
package androidx.lifecycle;

import viewmodel.ExtrasMap;

public final class J_2 {
    public static final J_2 a = new J_2();

    // The model it creates needs nothing from the extras.
    public Object invoke(ExtrasMap extras) {
        return new Q_2();
    }
}
