package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import cn.pedant.SweetAlert.R;

import database.DbHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginSecondTest extends ApiFixture {
    /** Starts the splash and lets its 2 s timer send app_settings. */
    private LoginSecond splash() {
        LoginSecond splash = Robolectric.buildActivity(LoginSecond.class).setup().get();
        // Advances the main looper's clock by 2 s so the splash timer fires and the settings
        // request goes out.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    private String started() {
        Intent intent = nextStarted();
        // Store links carry no component, so their data string is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void freshInstallOpensLogin() {
        LoginSecond splash = splash();
        assertEquals(Login.class.getName(), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserWithNoFlagsOpensMain() throws Exception {
        storeUser("40", "4");
        LoginSecond splash = splash();
        // The reply arrives on a background thread, so the test waits for the splash to finish
        // before reading the next intent.
        await(() -> splash.isFinishing());
        assertEquals(Main.class.getName(), started());
        // The splash saves the user's points and task limit in the local database.
        assertEquals("40", new DbHelper(app).getPoints());
        assertEquals("20", new DbHelper(app).getTaskLimit());
    }

    @Test
    public void eachFlagShowsItsDialog() throws Exception {
        storeUser("0", "0");
        // An update flag with a version above the app's makes the splash show the update dialog.
        server.settings.setProperty("show_update_app", "1");
        server.settings.setProperty("current_app_version", "15");
        splash();
        await(() -> dialog() != null);
        assertEquals("Update available", dialogText(R.id.title_text));
        dialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("market://details?id=com.dalvevex.mbapp", started());
        // Cancel on the update dialog skips the update and continues to Main.
        dialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(Main.class.getName(), started());

        server.settings.setProperty("update_cancellable", "0");
        // The earlier dialog is kept so await can tell when the new splash has shown a dialog of
        // its own.
        Dialog cancellable = dialog();
        splash();
        await(() -> dialog() != cancellable);
        // 8 is View.GONE: with update_cancellable at 0 the dialog has no cancel button.
        assertEquals(8, dialog().findViewById(R.id.cancel_button).getVisibility());
        dialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("market://details?id=com.dalvevex.mbapp", started());

        // The update flag stays on, but version 14 is current, so maintenance is checked next.
        server.settings.setProperty("current_app_version", "14");
        server.settings.setProperty("show_under_maintenance", "1");
        LoginSecond maintenance = splash();
        await(() -> "App under maintenance".equals(dialogText(R.id.title_text)));
        dialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(maintenance.isFinishing());

        // No VPN interface is up on this machine, so the VPN check lets the user through.
        server.settings.setProperty("show_under_maintenance", "0");
        server.settings.setProperty("show_vpn_connect", "1");
        LoginSecond vpn = splash();
        await(() -> vpn.isFinishing());
        assertEquals(Main.class.getName(), started());
    }

    @Test
    public void refusedRequestShowsTheServersMessage() throws Exception {
        storeUser("0", "0");
        // With the users cleared, the server refuses the stored id; the splash shows the server's
        // message and stays open.
        server.users.clear();
        LoginSecond splash = splash();
        await(() -> dialog() != null);
        assertEquals("User not found. Please log in again.", dialogText(R.id.content_text));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedRequestGoesBackToLogin() throws Exception {
        storeUser("0", "0");
        // With the server stopped the request fails, and the splash falls back to Login.
        server.stop();
        LoginSecond splash = splash();
        await(() -> splash.isFinishing());
        assertEquals(Login.class.getName(), started());
    }
}
