// Stand-in for Gson's JSON I/O error as the library fragments name it (JsonIOException).
package jsonerrors;

public class JsonTypeException extends RuntimeException {
    public JsonTypeException(String message) {
        super(message);
    }
}
