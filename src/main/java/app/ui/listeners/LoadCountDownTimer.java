/*
 * A CountDownTimer whose mode field decides what it does on each tick and at the end. Mode 0 is
 * built from an Mbsell, runs 50 seconds, writes the remaining whole seconds to the countdown text
 * and does nothing at the end. Mode 1 runs 2 seconds, then fills the Mbsell header from its
 * database helper and loads its target and current counts. Any other mode expects a LoginSecond
 * and, after 2 seconds, either posts an app_settings request for a stored user or sends the user
 * to Login.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import device.DeviceFacts;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalvevex.mbapp.activity.Login;
import com.dalvevex.mbapp.activity.LoginSecond;
import com.dalvevex.mbapp.activity.Mbsell;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import api.ApiConfig;
import api.RequestContext;
import prefs.UserPrefs;
import device.DeviceInfo;

public final class LoadCountDownTimer extends CountDownTimer {
    /**
     * Decides the activity's runtime type: 0 and 1 cast it to Mbsell, any other value to
     * LoginSecond, so a mismatched pair throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public LoadCountDownTimer(Mbsell mbsell) {
        super(50000, 1000);
        this.mode=0;
        this.activity = mbsell;
    }

    public LoadCountDownTimer(AppCompatActivity appCompatActivity, int mode) {
        // Every mode built here lasts 2 seconds with 1-second ticks; their ticks do nothing.
        super(2000, 1000);
        this.mode=mode;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode){
            case 0:
            {
                Mbsell mbsell = (Mbsell) this.activity;
                // Integer division floors the remaining time, e.g. 37800 ms shows 37.
                mbsell.countdownText.setText("" + ((millisUntilFinished / 1000)));
                break;
            }
            default:
            {
            }

        }

    }

    @Override
    public final void onFinish() {

        AppCompatActivity appCompatActivity =this.activity;
        switch (mode){
            case 0:
            {
                // Mode 0 ends silently, and the countdown text keeps whatever the last tick wrote.
                break;
            }
            case 1:
            {
                Mbsell mbsell = (Mbsell) appCompatActivity;
                mbsell.startupDialog.dismiss();
                mbsell.titleText.setText(mbsell.helper.getPoints());
                mbsell.subtitleText.setText(mbsell.helper.getTaskCount() + " / " + mbsell.helper.getTaskLimit());
                // A subtitle of "3 / 10" means targetCount 3; a task count that is not a number
                // makes Integer.parseInt throw.
                mbsell.targetCount = Integer.parseInt(mbsell.helper.getTaskCount());
                String appVersion="0";
                SQLiteDatabase readableDatabase = mbsell.helper.getReadableDatabase();
                Cursor rawQuery= readableDatabase.rawQuery("SELECT * FROM "+"my_set" , null);
                if(rawQuery.moveToFirst()){
                    do{
                        appVersion=rawQuery.getString(10);
                    }while(rawQuery.moveToNext());
                }
                rawQuery.close();
                readableDatabase.close();
                mbsell.getClass();
                // The current count is taken from column 9 of the last row.
                String popupCount="0";
                SQLiteDatabase readableDatabase2 = mbsell.helper.getReadableDatabase();
                Cursor rawQuery2 = readableDatabase2.rawQuery("SELECT * FROM " + "my_set", null);
                if (rawQuery2.moveToFirst()) {
                    do {
                        popupCount = rawQuery2.getString(9);
                    } while (rawQuery2.moveToNext());
                }
                rawQuery2.close();
                readableDatabase2.close();
                // Parsed like targetCount, and an empty table gives 0. ConfirmDialogListener
                // compares the two counts to choose between the point popup and an ad.
                mbsell.currentCount = Integer.parseInt(popupCount);
                cancel();
                break;
            }
            default:
            {
                cancel();
                LoginSecond loginSecond = (LoginSecond) appCompatActivity;
                // Without a network connection nothing else happens: no request and no navigation.
                if (DeviceFacts.isNetworkAvailable(loginSecond.self)) {
                    // A stored user_id in the user_info preferences decides between requesting
                    // settings and going back to Login.
                    if (loginSecond.self.getSharedPreferences("user_info", Context.MODE_PRIVATE).contains("user_id")) {
                        LoginSecond loginSecond1 = loginSecond.self;
                        Log.d("HK", UserPrefs.getUserId(loginSecond1));
                        AsyncHttpClient httpClient = new AsyncHttpClient();
                        RequestParams requestParams = new RequestParams();
                        Gson payloadFactory = new Gson();
                        // The payload starts as Gson's JSON tree of a RequestContext and then gets
                        // the request fields; addProperty replaces any field of the same name.
                        RequestContext context = new RequestContext(loginSecond1);
                        JsonObject payload = (JsonObject) payloadFactory.toJsonTree(context);
                        payload.addProperty("method_name", "app_settings");
                        payload.addProperty("user_id", UserPrefs.getUserId(loginSecond1));
                        payload.addProperty("token", DeviceFacts.getToken(loginSecond1));
                        payload.addProperty("device_id", DeviceFacts.getDeviceId(loginSecond1));
                        payload.addProperty("user_email", UserPrefs.getUserEmail(loginSecond1));
                        payload.addProperty("user_name", UserPrefs.getUserName(loginSecond1));
                        payload.addProperty("device_details", DeviceFacts.getDeviceDetails(loginSecond1));
                        payload.addProperty("error_code", DeviceInfo.getErrorCode(loginSecond1));
                        // The request payload is sent Base64-encoded in the "data" parameter.
                        byte[] encoded = Base64.encode(payload.toString().getBytes(), Base64.DEFAULT);
                        requestParams.put("data", new String(encoded));
                        // LoginResponseHandler gets the activity and action 1 and handles the
                        // reply.
                        httpClient.post(ApiConfig.url() , requestParams, new LoginResponseHandler(loginSecond, 1));
                    } else {
                        // Finishing this activity keeps the back button from returning to it.
                        loginSecond.startActivity(new Intent(loginSecond.self, Login.class));
                        loginSecond.finish();
                    }
                }
            }
        }

    }
}
