// Stand-in for Firebase's app object (b3.g_2), which no registry here serves.
package b3;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    public static g_2 c() {
        return DEFAULT;
    }
}
