/*
 * Checks that i_2.a removes a WebView's message listener only when p_2 reports the listener
 * feature. The fake provider is keyed by the WebView in e_2.providers and records each removed
 * name. With the static feature set empty the call must throw UnsupportedOperationException, and
 * once p_2.d's name is added it must remove "omid".
 */
package com.iab.omid.library.applovin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.webkit.WebView;

import C0.e_2;
import D0.p_2;

import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class i_2Test {
    @Test
    public void removesListenerOnlyWhenSupported() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        final List<String> removed = new ArrayList<String>();
        e_2.providers.put(webView, new WebViewProviderBoundaryInterface() {
            public void addWebMessageListener(String name, String[] origins, Object listener) {
            }

            public void removeWebMessageListener(String name) {
                removed.add(name);
            }
        });
        try {
            new i_2().a(webView, "omid");
            fail("removed without support");
        } catch (UnsupportedOperationException expected) {
        }
        p_2.webViewFeatures.add(p_2.d.name);
        try {
            new i_2().a(webView, "omid");
        } finally {
            // The feature set is static, so it is emptied even when the call fails.
            p_2.webViewFeatures.clear();
        }
        assertEquals("[omid]", removed.toString());
    }
}
