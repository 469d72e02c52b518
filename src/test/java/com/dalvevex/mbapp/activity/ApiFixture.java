/*
 * Base for activity tests that use the API: before each test it starts a fresh ApiServer built
 * from the stub settings file and puts its URL in the mbapp.api.url system property, and after
 * each test it stops it. Subclasses add users with storeUser, wait for asynchronous replies with
 * await, and inspect results through nextStarted, dialog and dialogText.
 */
package com.dalvevex.mbapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.UserPrefs;
import server.ApiServer;

/**
 * The API stand-in on loopback, with the app pointed at it, and the looper idling the screens need.
 */
public abstract class ApiFixture {
    public ApiServer server;
    public final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // A new server for each test keeps changes to settings or users from reaching the next
        // test.
        server = new ApiServer(0, ApiServer.load(new File("stubs/server/settings.properties")));
        System.setProperty("mbapp.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user the server knows and the app has stored, as after a login. */
    public String storeUser(String points, String taskCount) {
        String userId = UserPrefs.getUserId(app);
        // commit writes synchronously, so the id is stored before any activity reads it.
        app.getSharedPreferences("user_info", 0).edit().putString("user_id", userId).commit();
        Map<String, String> user = new HashMap<String, String>();
        user.put("user_id", userId);
        user.put("user_name", "");
        user.put("user_email", "");
        user.put("device_id", "");
        user.put("points", points);
        user.put("task_count", taskCount);
        // task_limit comes from the server settings, so the stored user agrees with what the
        // server reports.
        user.put("task_limit", server.settings.getProperty("task_limit"));
        server.users.put(userId, user);
        return userId;
    }

    /** Idles the main looper until done holds: replies arrive on loopj's threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline of 10 s; a condition still false then fails the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 10000;
        // Idling once before the first check runs work already posted, so a condition met by
        // queued work passes without sleeping.
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    public Intent nextStarted() {
        // Takes the oldest started intent off the shadow queue, or null when none is left, so
        // successive calls see different intents.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String dialogText(int id) {
        // Throws if no dialog has been shown or the view with this id is not a TextView.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
