// Stand-in for OneSignal's entry point (N3.e_2), which no registry here serves: holds the one SDK instance.
package N3;

import A5.h;

public final class e_2 implements h {
    public static final h a = new e_2();
    private b_2 sdk;

    @Override
    public synchronized Object a() {
        if (sdk == null) {
            sdk = new b_2();
        }
        return sdk;
    }
}
