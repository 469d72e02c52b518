// Stand-in for androidx.webkit's web message listener (WebViewCompat.WebMessageListener), which no registry here
// serves; the WebView's provider keeps it.
package C0;

public interface d_2 {
}
