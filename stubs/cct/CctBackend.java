// Stand-in for datatransport CCT's transport backend (CctTransportBackend), which no registry here serves.
package cct;

import cctmodel.BatchRequest;
import encoding.JsonDataEncoder;
import json.EncoderConfig;

public final class CctBackend {
    public final JsonDataEncoder dataEncoder;
    public final int readTimeout;

    public CctBackend(int readTimeout) {
        EncoderConfig config = new EncoderConfig();
        config.objectEncoders.put(BatchRequest.class, new BatchRequest.Encoder());
        config.ignoreNullValues = true;
        this.dataEncoder = new JsonDataEncoder(config);
        this.readTimeout = readTimeout;
    }
}
