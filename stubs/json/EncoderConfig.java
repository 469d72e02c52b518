// Stand-in for firebase-encoders-json's encoder settings (JsonDataEncoderBuilder), which no registry here serves.
package json;

import functions.Mapper;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
    /** Per class: gives an object's members as a Map. */
    public final Map<Class<?>, Mapper> objectEncoders = new HashMap<>();
    /** Per class: gives an object as one plain value. */
    public final Map<Class<?>, Mapper> valueEncoders = new HashMap<>();
    /** For any other class; null makes encoding such an object fail. */
    public Mapper fallbackEncoder;
    /** Leaves members whose value is null out of the JSON. */
    public boolean ignoreNullValues;
}
