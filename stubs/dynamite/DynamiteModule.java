// Stand-in for Play services' module loader (com.google.android.gms.dynamite.DynamiteModule) with the policy name
// AdsUtils uses: no Play services package is installed here, so no module can be loaded.
package dynamite;

import android.content.Context;

public class DynamiteModule {
    public static final Object DEFAULT_POLICY = new Object();

    /**
     * Always throws, unlike the real loader.
     */
    public static DynamiteModule load(Context context, Object policy, String moduleId) throws LoadingException {
        throw new LoadingException("No loadable module " + moduleId + " is installed");
    }

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
