/*
 * Turns the server's reply to a login request into screen changes, with mode choosing which
 * activity the handler serves and how it is cast. On failure both modes show a snackbar and log
 * the error; mode 0 then dismisses its progress dialog, while other modes return to Login. On
 * success the body is parsed as JSON: a top-level status key means a server message shown through
 * AlertHelper, and otherwise the ANDROID_REWARDS_APP object is acted on only when its success
 * field is the string 1.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dalvevex.mbapp.activity.Login;
import com.dalvevex.mbapp.activity.LoginSecond;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import config.AlertHelper;
import data.UserDataStore;
import helper.AppHelper;
import prefs.UserPrefs;
import com.google.android.material.snackbar.Snackbar;

/**
 * Response handler for the login requests. Mode 0 serves the Login screen,
 * any other mode serves the LoginSecond screen.
 */
public final class LoginResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Must agree with the activity's type: 0 needs a Login and any other value a LoginSecond,
     * since both callbacks cast activity by mode and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public LoginResponseHandler(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Mode 0 returns inside its case; every other mode falls out of the switch to the
        // LoginSecond code below.
        switch (this.mode) {
            case 0: {
                Login login = (Login)this.activity;
                Snackbar.make(login.self.findViewById(android.R.id.content), "Sorry there was a problem", Snackbar.LENGTH_LONG).show();
                login.progressDialog.dismiss();
                Log.d("HK", throwable.toString());
                return;
            }
            default:
        }
        LoginSecond loginSecond = (LoginSecond)this.activity;
        Snackbar.make(loginSecond.self.findViewById(android.R.id.content), "Sorry there was a problem", Snackbar.LENGTH_LONG).show();
        Log.d("HK", throwable.toString());
        // A failed request here sends the user back to Login and finishes LoginSecond.
        loginSecond.startActivity(new Intent(loginSecond.self, Login.class));
        loginSecond.finish();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Login login = (Login)appCompatActivity;
                // Decoded with the platform default charset.
                String response = new String(responseBody);
                try {
                    JSONObject json = new JSONObject(response);
                    // A top-level status key carries a server message instead of a login result;
                    // the message is shown and the screen stays as it is.
                    if (json.has("status")) {
                        String status = json.getString("status");
                        String message = json.getString("message");
                        if (status.equals("-2")) {
                            AlertHelper.show(login.self, message);
                        } else {
                            AlertHelper.show(login.self, message);
                        }
                    } else {
                        // A missing key makes getJSONObject or getString throw, which the catch
                        // below reports as a snackbar.
                        JSONObject data = json.getJSONObject("ANDROID_REWARDS_APP");
                        if (data.getString("success").equals("1")) {
                            String msg = data.getString("msg");
                            // Only these two exact msg texts move on: each copies the user id from
                            // UserPrefs into the user_info file, saves error_code, opens
                            // LoginSecond and finishes Login. Any other text leaves Login open.
                            if (msg.equals("Login successfully.")) {
                                String userId = UserPrefs.getUserId(login.self);
                                login.self.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
                                Toast.makeText(login, msg, Toast.LENGTH_SHORT).show();
                                AppHelper.saveErrorCode(login.self, data.getString("error_code"));
                                login.startActivity(new Intent(login.self, LoginSecond.class));
                                login.finish();
                            }
                            if (msg.equals("Registration successfully.")) {
                                String userId = UserPrefs.getUserId(login.self);
                                login.self.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
                                Toast.makeText(login, msg, Toast.LENGTH_SHORT).show();
                                AppHelper.saveErrorCode(login.self, data.getString("error_code"));
                                login.startActivity(new Intent(login.self, LoginSecond.class));
                                login.finish();
                            }
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Snackbar.make(login.self.findViewById(android.R.id.content), "Sorry there was a problem (e)", Snackbar.LENGTH_LONG).show();
                    Log.d("HK", e.toString());
                }
                // Reached after both the parsed and the JSONException paths, so the progress
                // dialog closes either way.
                login.progressDialog.dismiss();
                return;
            }
            default:
        }
        LoginSecond loginSecond = (LoginSecond)appCompatActivity;
        String response = new String(responseBody);
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("status")) {
                String status = json.getString("status");
                String message = json.getString("message");
                if (status.equals("-2")) {
                    AlertHelper.show(loginSecond.self, message);
                } else {
                    AlertHelper.show(loginSecond.self, message);
                }
            } else {
                JSONObject data = json.getJSONObject("ANDROID_REWARDS_APP");
                if (data.getString("success").equals("1")) {
                    // The data object is stored and its error code saved before
                    // LoginSecond.handleResponse acts on the same object.
                    new UserDataStore(loginSecond.self).save(data);
                    AppHelper.saveErrorCode(loginSecond.self, data.getString("error_code"));
                    LoginSecond.handleResponse(loginSecond, data);
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Snackbar.make(loginSecond.self.findViewById(android.R.id.content), "Sorry there was a problem (e)", Snackbar.LENGTH_LONG).show();
            Log.d("HK", "JSONException e");
            // Unlike mode 0, an unparseable reply here returns the user to Login.
            loginSecond.startActivity(new Intent(loginSecond.self, Login.class));
            loginSecond.finish();
        }
    }
}
