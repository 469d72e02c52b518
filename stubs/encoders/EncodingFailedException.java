// Stand-in for firebase-encoders' encoding failure (EncodingException), which no registry here serves.
package encoders;

public final class EncodingFailedException extends RuntimeException {
    public EncodingFailedException(String message) {
        super(message);
    }
}
