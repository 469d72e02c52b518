// Stand-in for datatransport CCT's HTTP request (CctTransportBackend.HttpRequest), which no registry here serves.
package http;

import cctmodel.BatchRequest;

import java.net.URL;

public final class HttpRequestData {
    public final URL url;
    public final BatchRequest body;
    /** Sent as X-Goog-Api-Key when not null. */
    public final String apiKey;

    public HttpRequestData(URL url, BatchRequest body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
