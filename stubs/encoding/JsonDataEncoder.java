// Stand-in for firebase-encoders-json's data encoder (the DataEncoder JsonDataEncoderBuilder builds), which no
// registry here serves.
package encoding;

import json.EncoderConfig;

public final class JsonDataEncoder {
    public final EncoderConfig config;

    public JsonDataEncoder(EncoderConfig config) {
        this.config = config;
    }
}
