/*
 * Drives Mbdemo under Robolectric. start runs setup and drains the main looper, submit fills both
 * fields and clicks submit, and dialogText reads the last dialog's views. One test walks empty,
 * matching and wrong entries through the result dialogs and the ad that follows them; the other
 * checks the native ad and that typing a code starts Mbsell.
 */
package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import cn.pedant.SweetAlert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MbdemoTest {
    private Mbdemo start() {
        Mbdemo demo = Robolectric.buildActivity(Mbdemo.class).setup().get();
        // Startup work posted to the main looper runs here, before any test reads views.
        ShadowLooper.idleMainLooper();
        return demo;
    }

    /** Types entry for the number 123 (never drawn: numbers run 0..98) and submits it. */
    private void submit(Mbdemo demo, String entry) {
        demo.counterText.setText("123");
        demo.editText.setText(entry);
        demo.findViewById(com.dalvevex.mbapp.R.id.submit).performClick();
    }

    private String dialogText(int id) {
        // With no dialog shown yet, getLatestDialog returns null and this throws.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void entriesAreCheckedAgainstTheNumber() {
        Mbdemo demo = start();
        submit(demo, "");
        assertEquals("Type here!", demo.editText.getError().toString());

        submit(demo, "123");
        assertEquals("Wow", dialogText(R.id.title_text));
        assertEquals("Correct Entry", dialogText(R.id.content_text));
        assertEquals("Next", dialogText(R.id.confirm_button));
        // Next clears the entry and draws a new number, so the counter no longer reads 123.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("", demo.editText.getText().toString());
        assertNotEquals("123", demo.counterText.getText().toString());
        // The ad shown after "Next" clears the entry again once it closes.
        demo.counterText.setText("123");
        // Seeding the fields again means the checks below pass only if closing the ad resets both
        // of them a second time.
        demo.editText.setText("5");
        // The latest dialog is now the ad opened by Next, not the result dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("", demo.editText.getText().toString());
        assertNotEquals("123", demo.counterText.getText().toString());

        submit(demo, "7");
        assertEquals("Opps!", dialogText(R.id.title_text));
        assertEquals("Your Entry is incorrect", dialogText(R.id.content_text));
        assertEquals("Try again", dialogText(R.id.confirm_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Six seconds of looper time are idled so that reset work delayed after Try again has run.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("", demo.editText.getText().toString());
        assertNotEquals("123", demo.counterText.getText().toString());
    }

    @Test
    public void codeOpensMbsellAndNativeAdFillsItsContainer() {
        Mbdemo demo = start();
        android.widget.FrameLayout container = demo.findViewById(com.dalvevex.mbapp.R.id.nativeAdContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof MaxNativeAdView);
        // Setting the text alone, with no click, must start Mbsell; the recorded intent is read,
        // not launched.
        demo.inputField.setText("12345");
        assertEquals(Mbsell.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
