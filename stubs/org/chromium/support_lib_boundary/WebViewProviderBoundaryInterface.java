// Stand-in for androidx.webkit's boundary to a WebView's provider (WebViewProviderBoundaryInterface), which no
// registry here serves.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, Object listener);

    void removeWebMessageListener(String jsObjectName);
}
