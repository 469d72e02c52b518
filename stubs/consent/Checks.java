// Stand-in for the consent SDK's null check, which no registry here serves.
package consent;

public final class Checks {
    public static Object ensure(Object value) {
        if (value == null) {
            throw new NullPointerException("value must be set");
        }
        return value;
    }
}
