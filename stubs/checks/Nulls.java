// Stand-in for the compiler-generated parameter null check the library fragments call.
package checks;

public final class Nulls {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
