// Stand-in for androidx.webkit's WebViewCompat, which no registry here serves.
package C0;

import D0.p_2;

import android.webkit.WebView;

import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class e_2 {
    // The installed WebView gives each WebView its provider; none is installed here, so whoever plays it adds them.
    public static final WeakHashMap<WebView, WebViewProviderBoundaryInterface> providers =
            new WeakHashMap<WebView, WebViewProviderBoundaryInterface>();

    public static void a(WebView webView, String jsObjectName, Set<String> allowedOrigins, d_2 listener) {
        if (!p_2.d.b()) {
            throw p_2.a();
        }
        // The listener is passed unwrapped; androidx.webkit wraps it for the provider first.
        c(webView).b.addWebMessageListener(jsObjectName, allowedOrigins.toArray(new String[0]), listener);
    }

    public static ProviderAdapter c(WebView webView) {
        return new ProviderAdapter(providers.get(webView));
    }

    public static class ProviderAdapter {
        public final WebViewProviderBoundaryInterface b;

        public ProviderAdapter(WebViewProviderBoundaryInterface provider) {
            this.b = provider;
        }
    }
}
