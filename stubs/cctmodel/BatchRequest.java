// Stand-in for datatransport CCT's batched log request (BatchedLogRequest), which no registry here serves.
package cctmodel;

import functions.Mapper;

import java.util.Collections;
import java.util.List;

public final class BatchRequest {
    /** The log requests sent together, each a JSON-writable value (a Map of its members). */
    public final List<?> logRequests;

    public BatchRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }

    /** Gives the members of a BatchRequest for the JSON encoder. */
    public static final class Encoder implements Mapper {
        @Override
        public Object apply(Object value) {
            return Collections.singletonMap("logRequest", ((BatchRequest) value).logRequests);
        }
    }
}
