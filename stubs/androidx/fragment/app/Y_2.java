// Stand-in for a fragment-library start callback target under the name the library fragments use (Y_2).
package androidx.fragment.app;

public interface Y_2 {
    void a();
}
