// Stand-in for Play services' connection callbacks under the name the library fragments use (k_2).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface k_2 {
    void o(Bundle bundle);

    void n(int cause);
}
