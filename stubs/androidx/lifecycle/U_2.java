// Stand-in for lifecycle's view-model factory interface under the name the library fragments use (U_2).
package androidx.lifecycle;

import viewmodel.ExtrasMap;

public interface U_2 {
    Q_2 b(Class modelClass);

    Q_2 e(Class modelClass, ExtrasMap extras);
}
