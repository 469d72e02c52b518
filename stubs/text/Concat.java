// Stand-in for the compiler-generated string join the library fragments call (text.Concat).
package text;

public final class Concat {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
