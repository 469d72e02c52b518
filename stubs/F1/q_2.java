// Stand-in for the Google Mobile Ads SDK's client singleton and its flag registry, which no registry here serves.
package F1;

import com.google.android.gms.internal.ads.e8;

import java.util.HashMap;

public class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static class Flags {
        private final HashMap<e8.Flag, Object> values = new HashMap<e8.Flag, Object>();

        public synchronized Object a(e8.Flag flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }

        public synchronized void set(e8.Flag flag, Object value) {
            values.put(flag, value);
        }
    }
}
