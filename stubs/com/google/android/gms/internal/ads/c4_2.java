// Stand-in for an ads SDK event under the name the library fragments use (c4_2), which no registry here serves.
package com.google.android.gms.internal.ads;

public interface c4_2 {
}
