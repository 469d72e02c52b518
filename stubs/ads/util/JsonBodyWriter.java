// Stand-in for the ads SDK's network-log callback that writes a JSON part, which no registry here serves.
package ads.util;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonBodyWriter {
    void writeParams(JsonWriter writer) throws IOException;
}
