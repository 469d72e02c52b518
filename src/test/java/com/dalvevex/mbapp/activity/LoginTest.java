package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dalvevex.mbapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ApiFixture {
    @Test
    public void acceptingPrivacyRegistersThenLogsIn() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.loginButton.performClick();
        Dialog privacy = dialog();
        privacy.findViewById(R.id.btnAccept).performClick();
        // Accept closes the dialog at once, but registration finishes later on another thread, so
        // the toast is awaited.
        assertFalse(privacy.isShowing());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Registration successfully.", ShadowToast.getTextOfLatestToast());
        String userId = UserPrefs.getUserId(app);
        // The server and the user_info preferences both hold the id from UserPrefs.
        assertTrue(server.users.containsKey(userId));
        assertEquals(userId, app.getSharedPreferences("user_info", 0).getString("user_id", null));
        assertEquals(LoginSecond.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A second login with the same id needs no accept click, shows the login toast and adds no
        // second user to the server.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        again.loginButton.performClick();
        await(() -> "Login successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.users.size());
    }

    @Test
    public void decliningOpensPrivacyPolicy() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.loginButton.performClick();
        dialog().findViewById(R.id.btnDecline).performClick();
        Intent page = nextStarted();
        assertEquals("https://legal-pages.example/p/privacy-policy_90.html", page.getDataString());
        // Declining opens the policy page but keeps the consent dialog showing.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void legalLinksOpenTheirPages() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.termsCondition).performClick();
        assertEquals(login.getString(R.string.terms), nextStarted().getDataString());
        login.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(login.getString(R.string.privacy_policy), nextStarted().getDataString());
    }
}
