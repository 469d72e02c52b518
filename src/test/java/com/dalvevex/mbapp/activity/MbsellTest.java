/*
 * Drives Mbsell under Robolectric against the fixture's server. start stores one user both on the
 * server and in the local my_set table, builds the activity and idles two seconds of looper time
 * so startup loading finishes; enter types an answer and clicks submit. The tests cover loading,
 * right and wrong entries around the ad dialog, the limit reply, the popup shown when counts
 * match, and the 1000-point leaderboard threshold.
 */
package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.ContentValues;
import android.widget.FrameLayout;

import cn.pedant.SweetAlert.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import database.DbHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MbsellTest extends ApiFixture {
    /** The task screen for a user with these points and counts, in my_set and on the server. */
    private Mbsell start(String points, String taskCount, String popupCount) {
        // The returned id ties the my_set row to the same user the server holds.
        String userId = storeUser(points, taskCount);
        ContentValues row = new ContentValues();
        row.put("user_id", userId);
        row.put("points", points);
        row.put("task_count", taskCount);
        // A limit of 20 is what the subtitle shows as "4 / 20".
        row.put("task_limit", "20");
        row.put("popup_count", popupCount);
        new DbHelper(app).getWritableDatabase().insert("my_set", null, row);
        Mbsell sell = Robolectric.buildActivity(Mbsell.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return sell;
    }

    private void enter(Mbsell sell, String entry) {
        sell.answerInput.setText(entry);
        sell.findViewById(com.dalvevex.mbapp.R.id.submitButton).performClick();
    }

    @Test
    public void loadsPointsAndCountsFromMySet() {
        Mbsell sell = start("40", "4", "6");
        assertFalse(sell.startupDialog.isShowing());
        assertEquals("40", sell.titleText.getText().toString());
        assertEquals("4 / 20", sell.subtitleText.getText().toString());
        assertEquals(4, sell.targetCount);
        assertEquals(6, sell.currentCount);
        assertEquals("47", sell.countdownText.getText().toString());
        assertEquals(1, ((FrameLayout) sell.findViewById(com.dalvevex.mbapp.R.id.nativeAdContainer)).getChildCount());
    }

    @Test
    public void rightEntrySubmitsTheTaskAfterTheAd() throws Exception {
        Mbsell sell = start("40", "4", "6");
        // Typing the number the screen shows is always a right entry.
        enter(sell, sell.randomNumberText.getText().toString());
        assertEquals("Right MB Entry", dialogText(R.id.content_text));
        dialog().findViewById(R.id.confirm_button).performClick();
        // After Right MB Entry is confirmed, the latest dialog is the ad.
        Dialog ad = dialog();
        ad.dismiss();
        // The submit reply arrives asynchronously, so await polls until a new dialog replaces the
        // ad.
        await(() -> dialog() != ad);
        assertEquals("Task completed successfully.", dialogText(R.id.content_text));
        // Points go from 40 to 50 and the count from 4 to 5.
        assertEquals("50", sell.titleText.getText().toString());
        assertEquals("5 / 20", sell.subtitleText.getText().toString());
        // The fixture holds one user, so its first entry is the one that submitted.
        assertEquals("5", server.users.values().iterator().next().get("task_count"));
    }

    @Test
    public void wrongEntryResetsAfterTheAd() {
        Mbsell sell = start("40", "4", "6");
        // Pinning the number to 123 makes the entry 7 surely wrong.
        sell.randomNumberText.setText("123");
        enter(sell, "7");
        assertEquals("Your MB is incorrect", dialogText(R.id.content_text));
        dialog().findViewById(R.id.confirm_button).performClick();
        dialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertNotEquals("123", sell.randomNumberText.getText().toString());
        assertEquals("", sell.answerInput.getText().toString());
        // A wrong entry leaves the server's count at 4.
        assertEquals("4", server.users.values().iterator().next().get("task_count"));
    }

    @Test
    public void limitReplyShowsItsMessage() throws Exception {
        // A task count of 20 equals the limit of 20, so the server answers with its limit message.
        Mbsell sell = start("200", "20", "6");
        enter(sell, sell.randomNumberText.getText().toString());
        // Other dialogs may show first, so this waits for a SweetAlertDialog.
        await(() -> dialog() instanceof SweetAlertDialog);
        assertEquals("Opps!", dialogText(R.id.title_text));
        assertEquals("Task limit reached. Please come back tomorrow.", dialogText(R.id.content_text));
    }

    @Test
    public void popupShowsWhenTheCountsMatch() {
        // task_count and popup_count are both 5, the match that brings up the popup after
        // confirming.
        Mbsell sell = start("40", "5", "5");
        enter(sell, sell.randomNumberText.getText().toString());
        dialog().findViewById(R.id.confirm_button).performClick();
        Dialog popup = dialog();
        popup.findViewById(com.dalvevex.mbapp.R.id.tele_link).performClick();
        assertEquals("https://t.me/example_channel", nextStarted().getDataString());
        popup.findViewById(com.dalvevex.mbapp.R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void leaderboardOpensFromThousandPoints() {
        Mbsell sell = start("999", "4", "6");
        sell.findViewById(com.dalvevex.mbapp.R.id.leaderboardButton).performClick();
        assertEquals("First collect 1000 points!", ShadowToast.getTextOfLatestToast());
        // A second user is stored and a fresh activity is built at exactly 1000 points.
        sell = start("1000", "4", "6");
        sell.findViewById(com.dalvevex.mbapp.R.id.leaderboardButton).performClick();
        assertEquals(LeaderboardActviity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
