// Stand-in for a resource colour lookup (ContextCompat.getColor) under the name the library fragments use.
package resources;

import android.content.Context;

public final class ColorHelper {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
