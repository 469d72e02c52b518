// Stand-in for the animation library's network-cache provider that holds the app context (Lottie), which no registry here serves.
package lottiecache;

import android.content.Context;

public class CacheContext {
    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
