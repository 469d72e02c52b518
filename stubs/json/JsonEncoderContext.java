// Stand-in for firebase-encoders-json's writer (JsonValueObjectEncoderContext), which no registry here serves.
package json;

import android.util.JsonWriter;

import encoders.EncodingFailedException;
import functions.Mapper;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes values as JSON, recursing into maps and iterables; any other object goes through the
 * encoder found for its exact class, object encoders first, then value encoders, then the
 * fallback, and that encoder's result is written in its place.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Mapper> objectEncoders;
    private final Map<Class<?>, Mapper> valueEncoders;
    private final Mapper fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Mapper> objectEncoders, Map<Class<?>, Mapper> valueEncoders,
                              Mapper fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes value as JSON: maps as objects, iterables as arrays, other classes through their encoder. */
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> member : ((Map<?, ?>) value).entrySet()) {
                if (member.getValue() != null || !ignoreNullValues) {
                    jsonWriter.name(String.valueOf(member.getKey()));
                    add(member.getValue());
                }
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else {
            Mapper encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new EncodingFailedException("Couldn't find encoder for type " + value.getClass().getName());
            }
            add(encoder.apply(value));
        }
        return this;
    }

    /** Ends the encoding; the writer stays open for the caller. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
