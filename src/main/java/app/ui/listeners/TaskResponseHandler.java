/*
 * Turns the server's reply to a submitted task into updates on Mbsell. A reply with a top-level
 * status key is a refusal, shown through AlertHelper. Otherwise the nested result is either saved
 * and shown, or its msg appears in an error dialog. Unparsable JSON, missing keys and transport
 * failures all end in an error dialog.
 */
package app.ui.listeners;

import com.dalvevex.mbapp.activity.Mbsell;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import config.AlertHelper;

import cz.msebera.android.httpclient.Header;

import data.UserDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to Mbsell's submit_task: saves the new row and shows the points, or the server's refusal.
 */
public final class TaskResponseHandler extends AsyncHttpResponseHandler {
    public final Mbsell activity;

    public TaskResponseHandler(Mbsell activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Mbsell mbsell = this.activity;
        try {
            JSONObject json = new JSONObject(new String(responseBody));
            // Only the presence of the key counts, whatever its value, and nothing else in the
            // reply is read.
            if (json.has("status")) {
                AlertHelper.show(mbsell.self, json.getString("message"));
                return;
            }
            JSONObject data = json.getJSONObject("ANDROID_REWARDS_APP");
            if (data.getString("success").equals("1")) {
                // Saving first matters: the helper reads the newest row of my_set, so the title,
                // subtitle and targetCount below show the values just saved. For example,
                // task_count 3 and task_limit 10 give "3 / 10".
                new UserDataStore(mbsell.self).save(data);
                mbsell.titleText.setText(mbsell.helper.getPoints());
                mbsell.subtitleText.setText(mbsell.helper.getTaskCount() + " / " + mbsell.helper.getTaskLimit());
                mbsell.targetCount = Integer.parseInt(mbsell.helper.getTaskCount());
                new SweetAlertDialog(mbsell.self, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Done")
                        .setContentText(data.getString("msg")).setConfirmClickListener(new DismissSuccessListener()).show();
            } else {
                showError(data.getString("msg"));
            }
        } catch (JSONException e) {
            showError("Sorry there was a problem (e)");
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        showError("Sorry there was a problem");
    }

    private void showError(String message) {
        new SweetAlertDialog(activity.self, SweetAlertDialog.ERROR_TYPE).setTitleText("Opps!")
                .setContentText(message).setConfirmClickListener(new DismissErrorListener()).show();
    }
}
