// Stand-in for an ads SDK event listener interface under the name the library fragments use (b4_2), which no registry here serves.
package com.google.android.gms.internal.ads;

public interface b4_2 {
    void c(c4_2 event);
}
