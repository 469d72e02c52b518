/*
 * Exercises CallbackAdapter, whose constructor takes a kind number and a target object, through
 * its callback methods. The cases are posting a gzipped JSON batch over HTTP, cleaning up and
 * reporting dropped events in an SQLite event store, scheduling work per transport, handing IME
 * content to a view, finishing work when a task completes, reading a token reply bundle, and
 * passing values to two library callbacks. Kind 0 appears with several targets, so the method
 * called picks the behaviour along with the kind. The store reads time from the mutable now array,
 * so a test moves the clock by assigning now[0]. The store is closed after every test.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;
import androidx.core.view.ViewCompat;

import cct.CctBackend;
import cctmodel.BatchRequest;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.c_2;
import com.applovin.impl.sdk.d_2;
import com.applovin.impl.v4_2;
import com.google.android.gms.internal.ads.r2;
import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import common.ValueHolder;
import http.HttpRequestData;
import inputcontent.InputContent;
import metrics.DropReason;
import metrics.HealthMetrics;
import scheduling.ContextInitializer;
import scheduling.UploadRunner;
import scheduling.WorkScheduler;
import services.ServiceRequest;
import services.WakeLockHelper;
import store.Clock;
import store.SqlEventStore;
import store.StoreConfig;
import transport.TransportTarget;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array, so the anonymous clock sees whatever a test assigns later; time starts
     * at 1,000,000 ms.
     */
    private final long[] now = {1000000L};
    /**
     * With now at 1,000,000 and 600,000 passed here, the cleanup test shows an event counts as old
     * when its timestamp is below 400,000.
     */
    private final SqlEventStore store = new SqlEventStore(app, new Clock() {
        public long getTime() {
            return now[0];
        }
    }, new StoreConfig(600000L));
    /**
     * Filled by the HTTP handler and the fake scheduler; it starts empty in each test because
     * JUnit builds a new instance per test method.
     */
    private final List<String> received = new ArrayList<>();

    @After
    public void closeStore() {
        store.close();
    }

    /**
     * Wraps one event map in a batch, so the body the server sees is
     * {"logRequest":[{"logSource":"app"}]}; with a null key the handler's record shows null for
     * the key header.
     */
    private r2 send(String url, String apiKey) throws IOException {
        BatchRequest batch = new BatchRequest(Collections.singletonList(Collections.singletonMap("logSource", "app")));
        return new CallbackAdapter(0, new CctBackend(5000)).sendRequest(new HttpRequestData(new URL(url), batch, apiKey));
    }

    @Test
    public void sendRequestPostsGzippedJsonAndHandsBackTheReply() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Headers headers = exchange.getRequestHeaders();
                // One line per request records the path, encoding, content type and key header,
                // plus the body after gunzipping, so a body that was not gzipped would throw here.
                received.add(path + " " + headers.getFirst("Content-Encoding") + " " + headers.getFirst("Content-Type") + " "
                        + headers.getFirst("X-Goog-Api-Key") + " " + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8"));
                if (path.equals("/ok")) {
                    exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                    // A length of 0 sends a chunked body of unknown length; -1 in the other
                    // branches sends no body at all.
                    exchange.sendResponseHeaders(200, 0);
                    OutputStream out = new GZIPOutputStream(exchange.getResponseBody());
                    // The wait hint is a JSON string and an extra field is present; the assertions
                    // expect 5000 read as a long and the extra field ignored.
                    out.write("{\"other\":[1],\"nextRequestWaitMillis\":\"5000\"}".getBytes("UTF-8"));
                    out.close();
                } else if (path.equals("/moved")) {
                    exchange.getResponseHeaders().set("Location", "http://example.test/next");
                    exchange.sendResponseHeaders(302, -1);
                } else {
                    exchange.sendResponseHeaders(503, -1);
                }
                exchange.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            r2 ok = send(base + "/ok", "key1");
            assertEquals(200, ok.code);
            assertEquals(5000L, ok.nextRequestWaitMillis);
            r2 moved = send(base + "/moved", null);
            assertEquals(302, moved.code);
            // The Location header of the 302 comes back as the redirect URL instead of being
            // followed.
            assertEquals(new URL("http://example.test/next"), moved.redirect);
            r2 busy = send(base + "/busy", null);
            assertEquals(503, busy.code);
            // A 503 with no body carries no wait hint, which reads back as 0.
            assertEquals(0L, busy.nextRequestWaitMillis);
            String body = "{\"logRequest\":[{\"logSource\":\"app\"}]}";
            assertEquals(Arrays.asList("/ok gzip application/json key1 " + body, "/moved gzip application/json null " + body,
                    "/busy gzip application/json null " + body), received);
        } finally {
            server.stop(0);
        }
        // Opening and closing a socket yields a loopback port with nothing listening, so the
        // connection fails; that failure is reported as code 500, not thrown.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        assertEquals(500, send("http://127.0.0.1:" + closed.getLocalPort() + "/", null).code);
    }

    /**
     * Writes straight to the table so a test picks the transport and timestamp; only these two
     * columns are set.
     */
    private void addEvent(String transport, long timestamp) {
        store.getDatabase().execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", new Object[]{transport, timestamp});
    }

    /**
     * Joins the first two columns of each row with a space, so every query must select at least
     * two columns; an SQL NULL prints as "null".
     */
    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = store.getDatabase().rawQuery(sql, new String[0]);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + " " + cursor.getString(1));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void executeCleanUpDeletesOnlyOldEventsAndCountsThemPerTransport() {
        // Trace: 1,000,000 minus 600,000 gives 400,000, so 100,000, 200,000 and 399,999 are
        // deleted (two for a, one for b), while 400,000 itself survives, making the limit strict.
        addEvent("a", 100000L);
        addEvent("b", 200000L);
        addEvent("a", 399999L);
        addEvent("b", 400000L);
        addEvent("c", 900000L);
        // Kind 8 runs the cleanup and returns how many events it deleted.
        assertEquals(3, new CallbackAdapter(8, store).execute());
        assertEquals(Arrays.asList("b 400000", "c 900000"), rows("SELECT transport_name, timestamp_ms FROM events ORDER BY _id"));
        // Deleted events are counted under their transport name as the log source.
        assertEquals(Arrays.asList("a 2", "b 1"), rows("SELECT log_source, events_dropped_count FROM log_event_dropped ORDER BY log_source"));
    }

    @Test
    public void executeLoadsThenResetsDroppedEventMetrics() {
        store.recordDropped(2, DropReason.MESSAGE_TOO_OLD, "a");
        store.recordDropped(5, DropReason.MESSAGE_TOO_OLD, "b");
        // Kind 7 returns the recorded drops, one entry per source, here in the order a then b.
        HealthMetrics metrics = (HealthMetrics) new CallbackAdapter(7, store).execute();
        assertEquals(2, metrics.sourceMetrics.size());
        assertEquals("a", metrics.sourceMetrics.get(0).logSource);
        assertEquals(Long.valueOf(2), metrics.sourceMetrics.get(0).dropped.get(DropReason.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(5), metrics.sourceMetrics.get(1).dropped.get(DropReason.MESSAGE_TOO_OLD));
        // Moves the clock so the stamped upload time is distinguishable from the start time.
        now[0] = 2000000L;
        // Kind 9 with an UploadRunner returns null, but it clears the dropped rows and records the
        // current time as the last metrics upload.
        assertNull(new CallbackAdapter(9, new UploadRunner(store)).execute());
        assertEquals(Collections.emptyList(), rows("SELECT log_source, reason FROM log_event_dropped"));
        // The NULL column pads the query to the two columns rows reads.
        assertEquals(Arrays.asList("2000000 null"), rows("SELECT last_metrics_upload_ms, NULL FROM global_log_event_state"));
    }

    @Test
    public void executeSchedulesEveryTransportContext() {
        // Two events for a and one for b still give one schedule call per transport, each with
        // attempt 1 and force false.
        addEvent("a", 1L);
        addEvent("b", 2L);
        addEvent("a", 3L);
        new CallbackAdapter(0, new ContextInitializer(store, new WorkScheduler() {
            public void schedule(TransportTarget target, int attempt, boolean force) {
                received.add(target.name + " " + attempt + " " + force);
            }
        })).execute();
        // Sorting makes the check independent of the order the transports are scheduled in.
        Collections.sort(received);
        assertEquals(Arrays.asList("a 1 false", "b 1 false"), received);
    }

    /**
     * Fake content whose permission request throws SecurityException unless it was built as
     * granted; its URIs and description are fixed so the delivered payload can be checked.
     */
    private static final class Content implements InputContent {
        final boolean granted;

        Content(boolean granted) {
            this.granted = granted;
        }

        public void requestPermission() {
            if (!granted) {
                throw new SecurityException("no grant");
            }
        }

        /**
         * This object shows up in the payload extras under the INPUT_CONTENT_INFO key.
         */
        public Object unwrap() {
            return Uri.parse("content://images/info");
        }

        public ClipDescription getDescription() {
            return new ClipDescription("image", new String[]{"image/png"});
        }

        public Uri getContentUri() {
            return Uri.parse("content://images/1");
        }

        public Uri getLinkUri() {
            return Uri.parse("https://example.test/1");
        }
    }

    @Test
    public void commitContentHandsTheImageToTheView() {
        AppCompatEditText view = new AppCompatEditText(app);
        final List<ContentInfoCompat> payloads = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, new OnReceiveContentListener() {
            public ContentInfoCompat onReceiveContent(View target, ContentInfoCompat payload) {
                payloads.add(payload);
                return null;
            }
        });
        CallbackAdapter adapter = new CallbackAdapter(0, view);
        Bundle extras = new Bundle();
        extras.putString("from", "ime");
        // Flag 1 asks for permission first; granted content is delivered and the call returns
        // true.
        assertTrue(adapter.commitContent(new ValueHolder(new Content(true)), 1, extras));
        ContentInfoCompat first = payloads.get(0);
        assertEquals(Uri.parse("content://images/1"), first.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, first.getSource());
        assertEquals("ime", first.getExtras().getString("from"));
        assertEquals(Uri.parse("content://images/info"), first.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // The info entry goes into a copy of the extras, never into the caller's bundle.
        assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Flag 0 skips the permission request, so even content that would refuse is delivered;
        // with null extras the payload has none.
        assertTrue(adapter.commitContent(new ValueHolder(new Content(false)), 0, null));
        assertNull(payloads.get(1).getExtras());
        // Flag 1 with a refused permission returns false and delivers nothing, so the payload
        // count stays at two.
        assertFalse(adapter.commitContent(new ValueHolder(new Content(false)), 1, null));
        assertEquals(2, payloads.size());
        // A view with no receive-content listener refuses the content.
        assertFalse(new CallbackAdapter(0, new AppCompatEditText(app)).commitContent(new ValueHolder(new Content(true)), 0, null));
    }

    @Test
    public void onCompleteFinishesTheWorkOfItsKind() {
        Intent intent = new Intent("push");
        // startWakeful takes a wake lock tied to this intent; kind 12 releases it once the task
        // completes.
        WakeLockHelper.startWakeful(app, intent);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        new CallbackAdapter(12, intent).onComplete(Tasks.forResult(null));
        assertFalse(lock.isHeld());
        ServiceRequest request = new ServiceRequest();
        // Kind 13 completes the task source held by the request.
        new CallbackAdapter(13, request).onComplete(Tasks.forResult(null));
        assertTrue(request.taskSource.getTask().isComplete());
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The task is an hour away and stays pending, so isCancelled can turn true only through
        // the adapter cancelling it.
        ScheduledFuture<?> timeout = executor.schedule(new Runnable() {
            public void run() {
            }
        }, 1, TimeUnit.HOURS);
        new CallbackAdapter(0, timeout).onComplete(Tasks.forResult(null));
        assertTrue(timeout.isCancelled());
        // shutdownNow stops the executor's thread so it does not outlive the test.
        executor.shutdownNow();
    }

    /**
     * Builds a one-key bundle and passes it as a successful task to then, with a null target; the
     * result is whatever then returns.
     */
    private static Object reply(String key, String value) throws IOException {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new CallbackAdapter(0, null).then(Tasks.forResult(bundle));
    }

    private static void assertFails(String message, String key, String value) {
        try {
            reply(key, value);
            // fail throws an AssertionError, which the IOException catch lets through, so a reply
            // that does not throw fails the test.
            fail("no IOException for " + key);
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void thenReadsTheTokenReply() throws IOException {
        // A registration_id yields the token and an unregistered entry yields its value; the error
        // RST maps to INSTANCE_ID_RESET, other error text is used as the message, and a bundle
        // with neither key gives SERVICE_NOT_AVAILABLE.
        assertEquals("token1", reply("registration_id", "token1"));
        assertEquals("app", reply("unregistered", "app"));
        assertFails("INSTANCE_ID_RESET", "error", "RST");
        assertFails("TOO_MANY_REGISTRATIONS", "error", "TOO_MANY_REGISTRATIONS");
        assertFails("SERVICE_NOT_AVAILABLE", "other", "x");
    }

    @Test
    public void appLovinCallbacksReachTheirTargets() {
        d_2 receiver = new d_2();
        c_2.a_2 value = new c_2.a_2();
        // The receiver gets the identical object passed in, as assertSame checks.
        new CallbackAdapter(0, receiver).a(value);
        assertSame(value, receiver.received);
        e_2 ad = new e_2();
        v4_2 response = new v4_2();
        // apply returns a new object holding the target and the argument, both by identity.
        b_2 result = (b_2) new CallbackAdapter(0, ad).apply(response);
        assertSame(ad, result.source);
        assertSame(response, result.value);
    }
}
