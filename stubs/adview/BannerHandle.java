// Stand-in for the ads SDK's pending banner signal request, which no registry here serves.
package adview;

import android.content.Context;
import android.os.Bundle;

public class BannerHandle {
    public final Context context;
    public final String format;
    public final Bundle extras;

    public BannerHandle(Context context, String format, Bundle extras) {
        this.context = context;
        this.format = format;
        this.extras = extras;
    }
}
