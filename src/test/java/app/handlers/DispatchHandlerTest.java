/*
 * Robolectric tests of DispatchHandler, whose constructor kind or argument type selects unrelated
 * behaviours. These cover cache naming and lookup, an initializer factory, insets handling for a
 * coordinator and an appcompat sub-decor, migration grouping, request-parameter JSON, a one-way
 * binder call, trim paths, connection callbacks, measurement log routing, a consent string,
 * providers and Gson EnumSet construction. Two tests share state beyond locals: one reaches its
 * connection through a field, and one sets the static ExecutorHolder.instance and clears it in
 * finally.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.lifecycle.Q_2;

import appcompat.DelegateImpl;
import com.dalvevex.mbapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.A_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import common.ValueHolder;
import consent.ApplicationHolder;
import consent.ConsentManagerImpl;
import consent.ExecutorHolder;
import consent.TaskExecutor;
import coordinator.CoordinatorLayout;
import gmsclient.ParcelRequest;
import lottiecache.CacheContext;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LogChannels;
import measurement.MeasurementService;
import measurement.ServiceComponent;
import remote.RemoteClient;
import room.SchemaMigration;
import shapes.TrimPath;
import viewcompat.CompatInsets;
import viewmodel.ExtrasMap;
import viewmodel.Initializer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * A field rather than a local, so that the anonymous listener can reach the object that is
     * still being built around it.
     */
    private l_2 connection;

    private static CompatInsets insets(int top) {
        return new CompatInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void cacheNamesStripUrlsAndHashLongOnes() {
        // Everything but letters and digits is dropped from the URL before the prefix and
        // extension are added.
        assertEquals("lottie_cache_httpsexamplecoma.json", DispatchHandler.cacheFileName("https://example.com/a", FileExtension.JSON, false));
        String edge = "a".repeat(232);
        // At 232 characters the key is kept: 13 for the prefix, 232 for the key and 10 for
        // ".temp.json" make a 255-character name. One more character switches the name to 32 hex
        // digits.
        assertEquals("lottie_cache_" + edge + ".temp.json", DispatchHandler.cacheFileName(edge, FileExtension.JSON, true));
        String hashed = DispatchHandler.cacheFileName(edge + "a", FileExtension.JSON, true);
        assertTrue(hashed, hashed.matches("lottie_cache_[0-9a-f]{32}\\.temp\\.json"));
        assertTrue(DispatchHandler.cacheFileName("a".repeat(300), FileExtension.GZIP, false).matches("lottie_cache_[0-9a-f]{32}\\.gz"));
    }

    @Test
    public void writtenFilesStayTempAndFindPrefersJsonThenZipThenGzip() throws IOException {
        DispatchHandler cache = new DispatchHandler(0, new CacheContext(context));
        File written = cache.writeToCache("u", new ByteArrayInputStream("{}".getBytes()), FileExtension.JSON);
        assertEquals("lottie_cache_u.temp.json", written.getName());
        assertEquals("{}", new String(Files.readAllBytes(written.toPath())));
        // A file still under its temp name is not found as cached.
        assertNull(cache.findCachedFile("u"));
        // Files are created in reverse preference, and after each one the lookup must return the
        // newest. With all three present, JSON therefore beats ZIP and ZIP beats GZIP.
        for (FileExtension extension : new FileExtension[] {FileExtension.GZIP, FileExtension.ZIP, FileExtension.JSON}) {
            File file = new File(cache.getNetworkCacheDir(), DispatchHandler.cacheFileName("u", extension, false));
            assertTrue(file.createNewFile());
            assertEquals(file, cache.findCachedFile("u"));
        }
    }

    @Test
    public void factoryNeedsExtrasAndAMatchingInitializer() {
        // Two initializers for Q_2 and one for String; none exists for Integer.
        DispatchHandler factory = new DispatchHandler(new Initializer[] {new Initializer(Q_2.class), new Initializer(String.class), new Initializer(Q_2.class)});
        try {
            // The call without extras must throw UnsupportedOperationException. The same class
            // with an ExtrasMap yields an instance, and a class with no initializer is refused.
            factory.b(Q_2.class);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertNotNull(factory.e(Q_2.class, new ExtrasMap()));
        try {
            factory.e(Integer.class, new ExtrasMap());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void coordinatorTakesNewInsetsOnceAndSkipsEqualOnes() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        DispatchHandler handler = new DispatchHandler(1, layout);
        CompatInsets first = insets(24);
        // The incoming object comes back unchanged and is kept in layout.n. A non-zero top sets
        // layout.o and lets the layout draw.
        assertSame(first, handler.onApplyWindowInsets(layout, first));
        assertSame(first, layout.n);
        assertTrue(layout.o);
        assertFalse(layout.willNotDraw());
        // An equal but separate insets object leaves layout.n pointing at the first one, so the
        // comparison is by value.
        handler.onApplyWindowInsets(layout, insets(24));
        assertSame(first, layout.n);
        handler.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.o);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void subDecorShowsStatusGuardForTopInsetAndPassesZeroTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout subDecor = new FrameLayout(activity) {
            @Override
            public WindowInsets computeSystemWindowInsets(WindowInsets in, Rect outLocalInsets) {
                // A window laid out under the status bar: the sub-decor keeps none of the insets.
                outLocalInsets.setEmpty();
                return in;
            }
        };
        activity.setContentView(subDecor);
        View modeView = new View(activity);
        // The action-mode view has width -1 (match parent) and height 10, and the handler sees it
        // only through delegate.actionModeView.
        subDecor.addView(modeView, new FrameLayout.LayoutParams(-1, 10));
        DelegateImpl delegate = new DelegateImpl(activity, subDecor);
        delegate.actionModeView = modeView;
        // With a 50-pixel top, the handler pushes the mode view down by a 50 top margin and adds a
        // visible status guard of that height in the status-guard colour. It then passes on insets
        // whose top is 0.
        CompatInsets result = new DispatchHandler(0, delegate).onApplyWindowInsets(subDecor, insets(50));
        assertEquals(0, result.getTop());
        assertEquals(50, ((ViewGroup.MarginLayoutParams) modeView.getLayoutParams()).topMargin);
        View guard = delegate.statusGuard;
        assertSame(subDecor, guard.getParent());
        assertEquals(View.VISIBLE, guard.getVisibility());
        assertEquals(50, guard.getLayoutParams().height);
        assertEquals(activity.getColor(R.color.abc_decor_view_status_guard), ((ColorDrawable) guard.getBackground()).getColor());
    }

    @Test
    public void migrationsGroupByStartThenEndAndReplaceDuplicates() {
        DispatchHandler container = new DispatchHandler(26);
        SchemaMigration replacing = new SchemaMigration(1, 2);
        // Added as 2→3, 1→3, 1→2 and 1→2 again. Starts keep first-seen order (2 then 1), ends
        // under one start are sorted (2 then 3), and the later 1→2 replaces the earlier one.
        container.addMigrations(new SchemaMigration(2, 3), new SchemaMigration(1, 3), new SchemaMigration(1, 2), replacing);
        LinkedHashMap byStart = (LinkedHashMap) container.target;
        assertEquals(Arrays.asList(2, 1), new ArrayList<Object>(byStart.keySet()));
        TreeMap byEnd = (TreeMap) byStart.get(1);
        assertEquals(Arrays.asList(2, 3), new ArrayList<Object>(byEnd.keySet()));
        assertSame(replacing, byEnd.get(2));
    }

    /**
     * Wraps the written params in an outer object so that the JsonWriter output is a complete JSON
     * document.
     */
    private static String params(byte[] body) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new DispatchHandler(0, body).writeParams(writer);
        writer.endObject();
        writer.close();
        return out.toString();
    }

    @Test
    public void paramsCarrySmallBodiesAndDigestLargeOnes() throws Exception {
        // Two bytes are inlined as Base64, with the trailing newline of flag 0 (DEFAULT), together
        // with their length.
        assertEquals("{\"params\":{\"body\":\"AQI=\\n\",\"bodylength\":2}}", params(new byte[] {1, 2}));
        byte[] large = new byte[10000];
        // The 10000-byte body is replaced by the MD5 of its Base64 text. %032x keeps leading
        // zeros, so the digest has 32 hex digits.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Base64.encodeToString(large, 0).getBytes());
        String digest = String.format("%032x", new BigInteger(1, md5));
        assertEquals("{\"params\":{\"bodydigest\":\"" + digest + "\",\"bodylength\":10000}}", params(large));
    }

    @Test
    public void remoteCallSendsTheRequestOneWayAndCompletesTheTask() {
        final List<String> received = new ArrayList<>();
        // The fake service checks the interface token, then records the code, the flags, the first
        // int and the string written by the request.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.Service");
                received.add(code + " " + flags + " " + data.readInt() + " " + data.readString());
                return true;
            }
        };
        ParcelRequest request = new ParcelRequest() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString("hello");
            }
        };
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        new DispatchHandler(0, request).i(new RemoteClient(binder, "test.Service"), completion);
        // Flags 1 is IBinder.FLAG_ONEWAY, and the int 1 comes before the request's own "hello".
        assertEquals(Arrays.asList("1 1 1 hello"), received);
        assertTrue(completion.getTask().isSuccessful());
    }

    /**
     * Builds a horizontal line from x=0 to x=100, applies the trims and returns the resulting
     * bounds.
     */
    private static RectF trimmed(TrimPath... trims) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        new DispatchHandler(0, new ArrayList<Object>(Arrays.asList(trims))).applyTrimPaths(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    /**
     * Native graphics mode, so that Path trimming and bounds run on real geometry.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trimPathsApplyLastToFirstSkippingHiddenOnes() {
        // Trace: the null entry and the one whose last flag is true are skipped. Applying last to
        // first, 50–100 keeps x from 50 to 100, and then 0–50 of that keeps x from 50 to 75.
        RectF bounds = trimmed(new TrimPath(0, 50, 0, false), new TrimPath(50, 100, 0, false), new TrimPath(0, 10, 0, true), null);
        assertEquals(50, bounds.left, 0.01);
        assertEquals(75, bounds.right, 0.01);
        // An offset of 180 moves the 0–50 window so that the result starts at x=50.
        assertEquals(50, trimmed(new TrimPath(0, 50, 180, false)).left, 0.01);
    }

    @Test
    public void connectionCallbacksUpdateStateUnderTheLock() {
        final List<String> suspended = new ArrayList<>();
        // The listener records the cause and whether connection.j is held by the calling thread at
        // that moment.
        connection = new l_2(new A_2() {
            @Override
            public void onConnectionSuspended(int cause) {
                suspended.add(cause + " " + connection.j.isHeldByCurrentThread());
            }
        });
        DispatchHandler callbacks = new DispatchHandler(0, connection);
        callbacks.o(null);
        assertTrue(connection.connected);
        // Cause 3 reaches the listener with connection.j held and leaves connected true. Cause 4
        // never reaches the listener and sets connected to false.
        callbacks.n(3);
        assertEquals(Arrays.asList("3 true"), suspended);
        assertTrue(connection.connected);
        callbacks.n(4);
        assertEquals(1, suspended.size());
        assertFalse(connection.connected);
        // The error code 7 is kept in connection.i, and connection.j is unlocked afterwards.
        callbacks.k(new ConnectionResult(7));
        assertEquals(7, connection.i.getErrorCode());
        assertFalse(connection.connected);
        assertFalse(connection.j.isLocked());
    }

    @Test
    public void eventsGoToTheChannelOfTheirLevelAndArgumentCount() {
        DispatchHandler log = new DispatchHandler(new ServiceComponent(new MeasurementService(new LogChannels())));
        log.dispatchEvent(1, "a", Collections.emptyList(), false, true);
        log.dispatchEvent(2, "b", Arrays.asList(1), true, true);
        log.dispatchEvent(2, "c", Arrays.asList(1, 2), false, false);
        log.dispatchEvent(2, "d", Arrays.asList(1, 2, 3), false, true);
        log.dispatchEvent(3, "e", Arrays.asList(1, 2, 3, 4), true, true);
        log.dispatchEvent(4, "f", Collections.emptyList(), true, true);
        log.dispatchEvent(5, "g", Collections.emptyList(), true, true);
        log.dispatchEvent(5, "h", Collections.emptyList(), false, false);
        log.dispatchEvent(5, "i", Collections.emptyList(), false, true);
        List<String> lines = new ArrayList<>();
        // ShadowLog holds every log of the run, so only the Measurement tags are kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Measurement")) {
                lines.add(item.type + " " + item.tag + " " + item.msg);
            }
        }
        // The types are android.util.Log priorities: level 1 logs at VERBOSE (2), level 2 at ERROR
        // (6), level 3 at DEBUG, level 4 at INFO and level 5 at WARN. At levels 2 and 5, flags
        // true,true give -service, false,false give -client and false,true give the plain tag;
        // levels 3 and 4 keep the plain tag with true,true. Only the level-2 lines carry their
        // arguments after ": ".
        assertEquals(Arrays.asList("2 Measurement a", "6 Measurement-service b: 1", "6 Measurement-client c: 1, 2",
                "6 Measurement d: 1, 2, 3", "3 Measurement e", "4 Measurement f", "5 Measurement-service g",
                "5 Measurement-client h", "5 Measurement i"), lines);
    }

    @Test
    public void consentStringHasOneSymbolPerTypeAndCodesMapToSources() {
        DispatchHandler consent = new DispatchHandler(27);
        // The string starts as "10000", one symbol per consent type.
        assertEquals("10000", consent.toString());
        // Trace: code -30 sets AD_USER_DATA, the fourth symbol, to 7, giving "10070". The codes
        // that follow give 5, 3, 5, 4 and 0.
        int[] codes = {-30, -20, -10, 0, 30, 7};
        String symbols = "753540";
        for (int i = 0; i < codes.length; i++) {
            consent.setConsentFromCode(ConsentType.AD_USER_DATA, codes[i]);
            assertEquals("100" + symbols.charAt(i) + "0", consent.toString());
        }
        consent.setConsentStatus(ConsentType.AD_STORAGE, ConsentSource.TCF);
        // The EnumMap held in target is enough to rebuild the string: AD_STORAGE set from TCF
        // shows as 7 in second place, and AD_USER_DATA is back at 0 from code 7.
        assertEquals("17000", new DispatchHandler((EnumMap) consent.target).toString());
    }

    @Test
    public void providerWrapsTheApplicationOrNeedsTheExecutor() {
        ValueHolder holder = new ValueHolder(context);
        assertSame(context, ((ApplicationHolder) new DispatchHandler(23, holder).provide()).application);
        DispatchHandler provider = new DispatchHandler(0, holder);
        try {
            // Kind 0 needs ExecutorHolder.instance, and while it is null, provide throws
            // NullPointerException.
            provider.provide();
            fail();
        } catch (NullPointerException expected) {
        }
        TaskExecutor executor = new TaskExecutor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        ExecutorHolder.instance = executor;
        try {
            ConsentManagerImpl manager = (ConsentManagerImpl) provider.provide();
            assertSame(holder, manager.holder);
            assertSame(executor, manager.executor);
        } finally {
            // Clearing the static keeps this executor out of the other tests.
            ExecutorHolder.instance = null;
        }
    }

    @Test
    public void enumSetsNeedAClassElementType() {
        // A parameterised EnumSet<TimeUnit> gives an empty set, which the test checks by its
        // complement being every TimeUnit.
        EnumSet set = (EnumSet) new DispatchHandler(0, new TypeToken<EnumSet<TimeUnit>>() {}.getType()).construct();
        assertEquals(EnumSet.allOf(TimeUnit.class), EnumSet.complementOf(set));
        try {
            // A raw EnumSet and a wildcard element type have no element class, and both must throw
            // JsonIOException.
            new DispatchHandler(0, EnumSet.class).construct();
            fail();
        } catch (JsonIOException expected) {
        }
        try {
            new DispatchHandler(0, new TypeToken<EnumSet<?>>() {}.getType()).construct();
            fail();
        } catch (JsonIOException expected) {
        }
    }
}
