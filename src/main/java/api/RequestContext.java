package api;

import android.content.Context;

/**
 * The fields that every request to the API carries, serialised with Gson.
 */
public final class RequestContext {
    public final String package_name;

    public RequestContext(Context context) {
        // Gson writes this field under its own name, so renaming it changes the request key the
        // server reads.
        this.package_name = context.getPackageName();
    }
}
