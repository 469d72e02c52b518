/*
 * Tests the Main screen on its own, with no API server. start builds the screen and runs the work
 * it posted. settle steps drawer animations to their end. select opens the drawer, picks a menu
 * item and returns the intent it started. The tests cover the notification permission request,
 * start-up effects, the one-time first-run dialog, opening the drawer and handling back, the
 * drawer's links, and deleting the account.
 */
package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalvevex.mbapp.R;
import device.DeviceFacts;

import database.DbHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Main start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Runs work posted during start-up before a test looks at the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Lets a drawer animation run to its end: Robolectric draws nothing, so the slide is stepped here. */
    private void settle(Main main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll applies the drawer's slide for the advanced clock, moving it to its end
        // position.
        main.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationPermissionResultToasts() {
        Main main = start();
        // Start-up itself asks for POST_NOTIFICATIONS; no user answers, so the result is fed back
        // by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notifications Enabled!", ShadowToast.getTextOfLatestToast());
        // Launching through the launcher creates a fresh request, which is then denied.
        main.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Notification permission denied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startUpKeepsTheMessagingTokenAndLogsAppOpen() {
        Main main = start();
        assertEquals(32, DeviceFacts.getToken(main).length());
        // Reads the most recent analytics event, so events logged earlier do not matter.
        assertEquals("app_open", main.analytics.a.events.get(main.analytics.a.events.size() - 1).name);
        assertEquals(main.getString(R.string.onesignal_app_id), ((N3.b_2) N3.e_2.a.a()).appId);
    }

    @Test
    public void firstRunDialogStoresDoneAndOpensTheLink() {
        Main main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button stores the done flag and opens the gallery link.
        dialog.findViewById(R.id.cancellbutton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("done", main.getSharedPreferences("dialogdata", 0).getString("doneornotdone", null));
        assertEquals(main.getString(R.string.gallery_link), nextStarted().getDataString());
        // With the shadow's record cleared, a null latest dialog after the second start shows that
        // the stored flag stopped the dialog from appearing.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuIconOpensDrawerAndBackClosesIt() {
        Main main = start();
        main.menuIcon.performClick();
        settle(main);
        // 3 is Gravity.LEFT, the edge the drawer slides from.
        assertTrue(main.drawerLayout.isDrawerOpen(3));
        // The first back only closes the open drawer; the second back finishes the screen.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(3));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void galleryAndFeedOpenTheirScreens() {
        Main main = start();
        main.findViewById(R.id.galleryButton).performClick();
        assertEquals(main.getString(R.string.gallery_link), nextStarted().getDataString());
        main.findViewById(R.id.feed).performClick();
        assertEquals(Mbdemo.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerItemsDoWhatTheySay() {
        Main main = start();
        // Drops any intent queued during start-up so each select reads the one its own item
        // started.
        nextStarted();
        assertEquals("market://details?id=com.dalvevex.mbapp", select(main, R.id.nav_rate).getDataString());
        // Contact starts a chooser whose EXTRA_INTENT holds the mail intent, addressed to the
        // contact_email resource.
        Intent mail = select(main, R.id.nav_contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.about_link), select(main, R.id.nav_about).getDataString());
        assertEquals(main.getString(R.string.about_link), select(main, R.id.nav_privacy).getDataString());
        assertEquals(main.getString(R.string.help_link), select(main, R.id.nav_help).getDataString());
        Intent share = select(main, R.id.nav_share);
        assertEquals(main.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dalvevex.mbapp"));

        main.navigationView.getMenu().performIdentifierAction(R.id.nav_delete_account, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling the delete confirmation closes it and starts nothing.
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertNull(nextStarted());
    }

    private Intent select(Main main, int item) {
        main.drawerLayout.openDrawer(3);
        settle(main);
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        settle(main);
        // Picking any item also closes the drawer.
        assertFalse(main.drawerLayout.isDrawerOpen(3));
        return nextStarted();
    }

    @Test
    public void deleteAccountWipesTheUserAndOpensLogin() {
        Main main = start();
        nextStarted();
        String userId = UserPrefs.getUserId(main);
        // Seeds a my_set row with 30 points for this user so the wipe can be seen.
        ContentValues row = new ContentValues();
        row.put("user_id", userId);
        row.put("points", "30");
        new DbHelper(main).getWritableDatabase().insert("my_set", null, row);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_delete_account, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes, Delete", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getPoints reads 0 instead of the seeded 30 after the wipe.
        assertEquals("0", new DbHelper(main).getPoints());
        assertFalse(main.getSharedPreferences("UserPrefs", 0).contains("user_id"));
        Intent login = nextStarted();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from Login cannot return to
        // Main.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("Your account has been deleted!", ShadowToast.getTextOfLatestToast());
    }
}
