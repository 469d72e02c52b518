// Stand-in for androidx.webkit's feature check against the WebView (WebViewFeatureInternal), which no registry here
// serves.
package D0;

import java.util.HashSet;
import java.util.Set;

public class p_2 {
    // The support library features the installed WebView reports: none here, as no WebView package is installed.
    public static final Set<String> webViewFeatures = new HashSet<String>();
    public static final p_2 d = new p_2("WEB_MESSAGE_LISTENER");
    public final String name;

    public p_2(String name) {
        this.name = name;
    }

    public boolean b() {
        return webViewFeatures.contains(name);
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("The installed WebView does not support this feature");
    }
}
