/*
 * Bundles several unrelated callbacks into one class. Kind picks the branch in execute and
 * onComplete, and target holds the object that branch casts and works on, so each kind must be
 * paired with a target of the matching type. execute maintains an SqlEventStore inside
 * transactions: it loads dropped-event counts, expires old events, resets drop counts, or
 * reschedules transport contexts. sendRequest posts a gzipped JSON batch and folds the outcome
 * into an r2. The remaining methods adapt an IME content commit, a permission result, task
 * completion and a registration-token response.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import cct.CctBackend;
import cctmodel.BatchRequest;
import cctmodel.ServerResponse;
import contentcompat.PlatformContentBuilder;
import di.Container;
import encoders.EncodingFailedException;
import encoding.JsonDataEncoder;
import factory.ContextQuery;
import factory.InstanceFactory;
import functions.Mapper;
import common.ValueHolder;
import http.HttpRequestData;
import inputcontent.InputContent;
import json.EncoderConfig;
import json.JsonEncoderContext;
import logging.LogUtil;
import metrics.DropReason;
import metrics.HealthMetrics;
import scheduling.ContextInitializer;
import scheduling.UploadRunner;
import services.MetricsBuilder;
import services.ServiceRequest;
import services.WakeLockHelper;
import store.SqlEventStore;
import sync.GuardedTask;
import transport.TransportTarget;
import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.LegacyContentBuilder;
import viewcompat.ViewContentHelper;

import com.applovin.impl.G0_2;
import com.applovin.impl.v4_2;
import com.google.android.gms.internal.ads.r2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dalvevex.mbapp.activity.Main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Multi-purpose callback; {@code kind} selects the behaviour and
 * {@code target} is the object it works on.
 */
public final class CallbackAdapter implements
        androidx.activity.result.ActivityResultCallback,
        Mapper,
        com.applovin.impl.sdk.c_2.b_2,
        InstanceFactory,
        GuardedTask,
        Continuation,
        OnCompleteListener {

    /**
     * Chooses the branch only in execute and onComplete; a, apply, sendRequest, commitContent,
     * onActivityResult, create and then ignore it.
     */
    public final int kind;
    /**
     * Each branch casts this to a different type, so a kind paired with the wrong target fails
     * with ClassCastException when the callback runs.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(final com.applovin.impl.sdk.c_2.a_2 value) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) target, value);
    }

    @Override
    public Object apply(final Object value) {
        return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.e_2) target, (v4_2) value);
    }

    @Override
    public Object execute() {
        final Object ref = target;
        switch (kind) {
            // Kind 7 builds the health metrics report: the cursor over log_event_dropped goes to
            // G0_2 together with the empty map and the builder, and whatever withCursor returns is
            // the result.
            case 7: {
                SqlEventStore store = (SqlEventStore) ref;
                MetricsBuilder builder = new MetricsBuilder();
                builder.window = null;
                builder.sourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                // The builder starts with an empty source list and an empty namespace, and window
                // and global metrics are null unless G0_2 sets them.
                builder.appNamespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                HealthMetrics metrics;
                try {
                    metrics = (HealthMetrics) SqlEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new G0_2(store, map, builder, 7));
                    // Success is marked only after withCursor returns, so if it throws,
                    // endTransaction rolls back instead of committing.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 8: {
                SqlEventStore store = (SqlEventStore) ref;
                // Events older than the configured maximum age are expired; for example, a clock
                // of 1,000,000 ms and a max age of 600,000 ms give a cutoff of 400,000, so an
                // event stamped 399,999 is removed.
                long cutoff = store.clock.getTime() - store.config.eventMaxAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = new String[]{String.valueOf(cutoff)};
                    // Counting per transport before deleting lets each transport record how many
                    // of its events were dropped as MESSAGE_TOO_OLD. Both queries share the same
                    // args array, so they use the identical cutoff.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // Closing in finally releases the cursor even when recordDropped throws.
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The count of rows the delete removed, returned boxed as an Integer.
                return deleted;
            }
            case 9: {
                // Kind 9 expects target to be an UploadRunner and reaches the store through its
                // metricsStore field.
                SqlEventStore store = (SqlEventStore) ((UploadRunner) ref).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time is a long concatenated straight into the SQL. With no where
                    // clause, every row of global_log_event_state receives the same stamp.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    // The clear and the stamp commit together, or neither does if either statement
                    // throws.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                final ContextInitializer initializer = (ContextInitializer) ref;
                // Any other kind treats target as a ContextInitializer. ContextQuery(10), run in a
                // store transaction, yields the transport contexts, and each one is passed to the
                // scheduler with 1 and false.
                for (TransportTarget transportContext : (Iterable<TransportTarget>) ((SqlEventStore) initializer.store).runInTransaction(new ContextQuery(10))) {
                    initializer.scheduler.schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Connection and encoding failures while writing the body come back as 500 or 400 results
     * rather than exceptions. An IOException after the body is sent, such as from getResponseCode,
     * or a malformed Location, still propagates to the caller.
     */
    public r2 sendRequest(HttpRequestData request) throws IOException {
        CctBackend backend = (CctBackend) target;
        String tag = LogUtil.tag("CctTransportBackend");
        boolean isLoggable = Log.isLoggable(tag, Log.INFO);
        URL url = (URL) request.url;
        if (isLoggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the code below and is returned
        // with its Location instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzipped JSON body; failures map to 500 (connection) or 400 (encoding).
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            JsonDataEncoder encoder = backend.dataEncoder;
            BatchRequest body = (BatchRequest) request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(body);
            // The JSON must be fully flushed into the gzip stream before try-with-resources closes
            // it and writes the gzip trailer.
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new r2(500, null, 0L);
        } catch (EncodingFailedException | IOException e) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new r2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        LogUtil.debug("CctTransportBackend", httpURLConnection.getHeaderField("Content-Type"), "Content-Type: %s");
        LogUtil.debug("CctTransportBackend", httpURLConnection.getHeaderField("Content-Encoding"), "Content-Encoding: %s");
        // For example, 200 parses the body, 404 returns 404 with no URL and zero wait, and 302
        // returns 302 with the URL from Location.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new r2(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The server's requested wait before the next request becomes the third value;
                // every other path passes 0.
                long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new r2(responseCode, null, waitMillis);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        return new r2(responseCode, new URL(headerField), 0L);
    }

    /**
     * Turns an IME content commit into a ContentPayload and offers it to the target
     * AppCompatEditText. Returns true only when receiveContent returns null, and false early if
     * the permission request throws.
     */
    public boolean commitContent(final ValueHolder holder, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above with flag bit 1 set, read permission is requested first. The
        // unwrapped platform object then goes into a copy of the bundle, so the caller's bundle is
        // not modified.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) holder.value).requestPermission();
            } catch (final Exception exc) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exc);
                return handled;
            }
            final Parcelable parcelable = (Parcelable) ((InputContent) holder.value).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent content = (InputContent) holder.value;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentBuilder builder;
        // API 31 and later use the platform-backed builder, while older releases fill the legacy
        // builder's fields directly. Both use source 2.
        if (sdkInt >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        ContentPayload payload = builder.build();
        if (ViewContentHelper.receiveContent((AppCompatEditText) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onActivityResult(final Object result) {
        final Main main = (Main) this.target;
        // The result is unboxed to boolean, so the launcher must deliver a non-null Boolean.
        if ((Boolean) result) {
            Toast.makeText(main, "Notifications Enabled!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(main, "Notification permission denied!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object create(final Container container) {
        // Returns the same target instance on every call instead of creating a new one.
        return this.target;
    }

    @Override
    public void onComplete(final Task task) {
        switch (kind) {
            case 12: {
                // Kind 12 expects target to be the Intent handed to completeIntent.
                WakeLockHelper.completeIntent((Intent) target);
                return;
            }
            case 13: {
                ((ServiceRequest) target).taskSource.trySetResult(null);
                return;
            }
            default: {
                ScheduledFuture<?> future = (ScheduledFuture<?>) target;
                // Any kind other than 12 or 13 treats target as a ScheduledFuture and cancels it
                // without interrupting a run already in progress.
                future.cancel(false);
                return;
            }
        }
    }

    @Override
    public Object then(final Task task) throws IOException {
        // getResult rethrows an IOException failure of the task as-is instead of wrapping it.
        final Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id is checked first, then unregistered, and the first present value is
        // returned. Otherwise error decides: RST throws INSTANCE_ID_RESET, any other value such as
        // X throws IOException(X), and a bundle with none of the three keys is logged and throws
        // SERVICE_NOT_AVAILABLE.
        String token = result.getString("registration_id");
        if (token == null) {
            token = result.getString("unregistered");
            if (token == null) {
                String error = result.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }
}
