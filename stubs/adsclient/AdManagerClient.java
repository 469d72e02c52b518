// Stand-in for the ads SDK's signal generator (builds the signal request of one ad format), which no registry here serves.
package adsclient;

import adview.BannerHandle;

import android.content.Context;
import android.os.Bundle;

public class AdManagerClient {
    public final Context config;

    public AdManagerClient(Context config) {
        this.config = config;
    }

    public Component createAdManager(Context context, String adUnitId, String format, Object adSize, Object request,
            int flags, String requestId, Bundle extras, Object listener) {
        return new Component(new Holder(new BannerHandle(context, format, extras)));
    }

    public static class Component {
        public final Holder wrapper;

        Component(Holder wrapper) {
            this.wrapper = wrapper;
        }
    }

    public static class Holder {
        private final BannerHandle handle;

        Holder(BannerHandle handle) {
            this.handle = handle;
        }

        public Object unwrap() {
            return handle;
        }
    }
}
