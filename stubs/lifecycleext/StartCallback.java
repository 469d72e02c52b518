// Stand-in for a fragment-library start callback interface the library fragments implement.
package lifecycleext;

public interface StartCallback {
    void onStart();
}
