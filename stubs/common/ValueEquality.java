// Stand-in for Play services' null-safe equality helper (common.internal.Objects.equal), which no registry here serves.
package common;

public final class ValueEquality {
    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
