// Stand-in for datatransport CCT's server reply (LogResponse), which no registry here serves.
package cctmodel;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class ServerResponse {
    public final long nextRequestWaitMillis;

    public ServerResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads nextRequestWaitMillis (a number or, as proto JSON writes 64-bit values, a string) from the reply. */
    public static ServerResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0L;
        json.beginObject();
        while (json.hasNext()) {
            if ("nextRequestWaitMillis".equals(json.nextName())) {
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new ServerResponse(waitMillis);
    }
}
