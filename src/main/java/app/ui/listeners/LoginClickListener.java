package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import device.DeviceFacts;
import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Login;


/**
 * Click handler for the login screen. The action selects the behaviour:
 * 0 opens the terms page, 1 opens the privacy page, 2 starts the login
 * (after the privacy dialog has been accepted), anything else opens the
 * full privacy policy.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 terms, 1 privacy page, 2 login, any other value the full
     * privacy policy (3 is used for the decline button).
     */
    public final int action;
    public final Login activity;
    public LoginClickListener(Login login, int action) {
        this.action = action;
        this.activity = login;
    }

    @Override
    public final void onClick(View view) {
        Login login = this.activity;
        int n = this.action;
        // The default label sits before case 2 but switch matching does not depend on order, so
        // only values other than 0, 1 and 2 reach it.
        switch (n) {
            case 0: {
                login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://yourwebsite.com/terms")));
                return;
            }
            case 1: {
                login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://yourwebsite.com/privacy-policy")));
                return;
            }
            default: {
                login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://legal-pages.example/p/privacy-policy_90.html")));
                return;
            }
            case 2: {
                // The preferences file is private to the app; PrivacyAcceptListener writes the
                // same file and key, so the names must stay in step.
                SharedPreferences prefs = login.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                // The privacy dialog is shown until the user has accepted it once
                if (!prefs.getBoolean("privacy_accepted", false)) {
                    Dialog dialog = new Dialog(login);
                    // The no-title feature must be requested before setContentView, or the call
                    // throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.privacy_dialog);
                    // Not cancelable, so back or an outside tap cannot skip the choice; the dialog
                    // closes only through its buttons.
                    dialog.setCancelable(false);
                    TextView privacyText = (TextView)dialog.findViewById(R.id.tvPrivacyMessage);
                    Button btnAccept = (Button)dialog.findViewById(R.id.btnAccept);
                    final Button btnDecline = (Button)dialog.findViewById(R.id.btnDecline);
                    final String privacyMsg = "<b>We respect your privacy.</b><br/><br/>" + "<font color='#4CAF50'>\u2705 We collect basic device information (like Device ID) ONLY for:</font><br/>" + "\u2022 Improving security &amp; preventing fraud<br/>" + "\u2022 Managing user accounts &amp; app experience<br/>" + "\u2022 Detecting suspicious activity<br/><br/>" + "<font color='#F44336'>\u274c We DO NOT collect:</font><br/>" + "\u2022 Contacts<br/>" + "\u2022 Photos<br/>" + "\u2022 Personal messages<br/><br/>" + "<font color='#F44336'>\u274c We NEVER sell or share your data with advertisers.</font><br/><br/>" + "<b>Your data always stays encrypted &amp; secure.</b><br/><br/>" + "<font color='#2196F3'>\u2139\ufe0f IMPORTANT DISCLAIMER:</font><br/>" + "\u2022 This app is created <b>ONLY for entertainment purposes</b>.<br/>" + "\u2022 It does <b>NOT</b> provide any real money rewards, cashback, or financial benefits.<br/>" + "\u2022 Any in-app coins, points, or scores have <b>no real-world monetary value</b>.<br/><br/>" + "By continuing, you agree to our <a href='https://legal-pages.example/p/terms-of-service.html'>Terms of Service</a> and <a href='https://legal-pages.example/p/privacy-policy_90.html'>Privacy Policy</a>.";
                    // On API 24 and up privacyMsg is parsed in legacy mode; older versions use the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= 24) {
                        privacyText.setText(Html.fromHtml(privacyMsg, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        privacyText.setText(Html.fromHtml(privacyMsg));
                    }
                    // Needed for the anchor tags in the message to respond to taps; without it the
                    // links render but do nothing.
                    privacyText.setMovementMethod(LinkMovementMethod.getInstance());
                    if (Build.VERSION.SDK_INT >= 24) {
                        privacyText.setText(Html.fromHtml(privacyMsg, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        privacyText.setText(Html.fromHtml(privacyMsg));
                    }
                    // Declining leaves the dialog open and opens the full privacy policy; nothing
                    // is stored, so the dialog returns on the next login tap.
                    btnDecline.setOnClickListener(new LoginClickListener(login, 3));
                    btnAccept.setOnClickListener(new PrivacyAcceptListener(login, dialog));
                    dialog.show();
                    // getWindow() is checked for null before styling; the transparent background
                    // and match-parent width apply after show().
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    return;
                }
                // Same sequence as PrivacyAcceptListener: show progress, hide the button, then log
                // in only if DeviceFacts.isNetworkAvailable(login.self) returns true, otherwise the
                // progress bar stays visible.
                login.progressBar.setVisibility(View.VISIBLE);
                login.loginButton.setVisibility(View.GONE);
                if (DeviceFacts.isNetworkAvailable(login.self)) {
                    login.performLogin();
                }
                return;
            }
        }
    }
}
