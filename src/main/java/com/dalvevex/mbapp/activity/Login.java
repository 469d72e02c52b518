/*
 * Runs the login screen and sends the login request. onCreate wires the privacy, terms and sign
 * views to click listeners. performLogin shows a non-cancelable loader and builds a JSON payload
 * from RequestContext plus user and device values. It then Base64-encodes the payload and posts it
 * as the form field "data" to ApiConfig.url(), with LoginResponseHandler given this activity for
 * the reply.
 */
package com.dalvevex.mbapp.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ui.listeners.LoginClickListener;
import app.ui.listeners.WebLinkClickListener;
import app.ui.listeners.LoginResponseHandler;

import api.ApiConfig;
import api.RequestContext;

import prefs.UserPrefs;
import setup.WindowSetup;

import androidx.core.view.ViewCompat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.ActivityCallback;

import device.DeviceFacts;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalvevex.mbapp.R;

public class Login extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public final Login self = Login.this;
    public ProgressBar progressBar;
    public Button loginButton;

    public final void performLogin() {
        this.progressDialog = new ProgressDialog(self);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Set after show(): ProgressDialog builds its own layout when first shown, so setting
        // custom_loader afterwards replaces it, and the null background removes the default window
        // frame behind it.
        this.progressDialog.setContentView(R.layout.custom_loader);
        this.progressDialog.getWindow().setBackgroundDrawable(null);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        Gson factory = new Gson();
        // Gson turns RequestContext into a tree; the cast requires it to be a JSON object, and
        // each addProperty below replaces any property of the same name.
        JsonObject payload = (JsonObject)factory.toJsonTree(new RequestContext(self));
        payload.addProperty("method_name", "login");
        payload.addProperty("token", DeviceFacts.getToken(self));
        payload.addProperty("user_id", UserPrefs.getUserId(self));
        payload.addProperty("device_id", DeviceFacts.getDeviceId(self));
        payload.addProperty("user_email", UserPrefs.getUserEmail(self));
        payload.addProperty("user_name",UserPrefs.getUserName(self));
        payload.addProperty("device_details", DeviceFacts.getDeviceDetails(self));
        // Base64.DEFAULT inserts line breaks, so a long payload is sent as several lines; getBytes
        // uses the platform default charset.
        String requestPayload =  new String(Base64.encode(payload.toString().getBytes(), Base64.DEFAULT));
        params.put("data", requestPayload);
        // The post is asynchronous: performLogin returns at once and progressDialog stays showing
        // until something else dismisses it.
        client.post(ApiConfig.url(), params, new LoginResponseHandler(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.login);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(2));
        WindowSetup.setUp(self);
        this.loginButton = (Button)findViewById(R.id.sign);
        this.progressBar = (ProgressBar)findViewById(R.id.progressBar);
        TextView onPrivacyPolicyLinkClicked = (TextView)findViewById(R.id.privacyPolicy);
        TextView termsAndConditionsLink = (TextView)findViewById(R.id.termsCondition);
        // A view keeps one click listener, so the WebLinkClickListener set on these same two views
        // just below replaces these; privacy then ends with index 1 and terms with index 0.
        onPrivacyPolicyLinkClicked.setOnClickListener(new LoginClickListener(this, 0));
        termsAndConditionsLink.setOnClickListener(new LoginClickListener(this, 1));
        this.loginButton.setOnClickListener(new LoginClickListener(this, 2));
        ((TextView)findViewById(R.id.privacyPolicy)).setOnClickListener(new WebLinkClickListener(this, 1));
        ((TextView)findViewById(R.id.termsCondition)).setOnClickListener(new WebLinkClickListener(this, 0));

    }
}
