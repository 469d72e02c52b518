/*
 * The four-argument a passes all its arguments to C0.e_2.a. The two-argument a removes the web
 * message listener named jsObjectName through the WebView's boundary interface when p_2.d.b() is
 * true, and otherwise throws what p_2.a() returns.
 */
package com.iab.omid.library.applovin.utils;

import D0.p_2;

import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class i_2 {
    public void a(WebView webView, String jsObjectName, Set<String> allowedOrigins, C0.d_2 listener) {
        C0.e_2.a(webView, jsObjectName, allowedOrigins, listener);
    }

    public void a(WebView webView, String jsObjectName) {
        if (p_2.d.b()) {
            ((WebViewProviderBoundaryInterface) C0.e_2.c(webView).b).removeWebMessageListener(jsObjectName);
            return;
        }
        throw p_2.a();
    }
}
