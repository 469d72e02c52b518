/*
 * Robolectric tests of AdsUtils: chunked error logging with a caller-line suffix, wrapping of an
 * ads-module load failure, and deep comparison of Bundles.
 */
package ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import dynamite.DynamiteModule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {
    @Test
    public void logsLongMessageInChunksAndAppendsCallerLine() {
        StringBuilder message = new StringBuilder();
        // A 9000-character message must come out as one chunk under Ads and two under Ads-cont,
        // the first continuation exactly 4000 long. Joined in order, the chunks give the message
        // back.
        for (int i = 0; i < 9000; i++) {
            message.append((char) ('a' + i % 26));
        }
        AdsUtils.logError(message.toString());
        List<ShadowLog.LogItem> first = ShadowLog.getLogsForTag("Ads");
        List<ShadowLog.LogItem> rest = ShadowLog.getLogsForTag("Ads-cont");
        assertEquals(1, first.size());
        assertEquals(2, rest.size());
        assertEquals(4000, rest.get(0).msg.length());
        assertEquals(message.toString(), first.get(0).msg + rest.get(0).msg + rest.get(1).msg);

        // The expected suffix is the line of the logException call, taken as this line plus one,
        // so the two statements must stay on adjacent lines.
        int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
        AdsUtils.logException("failed", null);
        assertEquals("failed @" + line, ShadowLog.getLogsForTag("Ads").get(1).msg);
    }

    @Test
    public void loadAdsModuleWrapsTheFailure() {
        try {
            // Under Robolectric the module cannot load, so the call must throw AdsLoadException
            // with the loading exception as its cause. Returning normally fails the test.
            AdsUtils.loadAdsModule(RuntimeEnvironment.getApplication());
        } catch (AdsLoadException e) {
            assertTrue(e.getCause() instanceof DynamiteModule.LoadingException);
            return;
        }
        throw new AssertionError("no AdsLoadException");
    }

    @Test
    public void comparesBundlesDeeply() {
        assertTrue(AdsUtils.bundlesEqual(sample("x"), sample("x")));
        assertFalse(AdsUtils.bundlesEqual(sample("x"), sample("y")));
        Bundle other = sample("x");
        other.remove("name");
        other.putString("title", "x");
        assertFalse(AdsUtils.bundlesEqual(sample("x"), other));
        // A null on only one side is unequal, while two nulls (below) are equal. sample builds
        // fresh arrays each time, so the true case needs the arrays and the nested Bundle compared
        // by content.
        assertFalse(AdsUtils.bundlesEqual(sample("x"), null));
        assertFalse(AdsUtils.bundlesEqual(sample(null), sample("x")));
        // "a" (null in both) is compared before "b", which differs.
        Bundle first = new Bundle();
        first.putString("a", null);
        first.putString("b", "1");
        Bundle second = new Bundle();
        second.putString("a", null);
        second.putString("b", "2");
        assertFalse(AdsUtils.bundlesEqual(first, second));
        assertTrue(AdsUtils.bundlesEqual(null, null));
    }

    private static Bundle sample(String name) {
        Bundle inner = new Bundle();
        inner.putIntArray("sizes", new int[] {320, 50});
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBundle("inner", inner);
        bundle.putStringArray("keys", new String[] {"a", "b"});
        return bundle;
    }
}
