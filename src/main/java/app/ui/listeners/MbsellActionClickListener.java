/*
 * Click handler for Mbsell whose action field picks the effect. Action 0 opens a fixed channel
 * link through an ACTION_VIEW intent. Action 1 and every other value run the same code: read the
 * points from the helper, open the leaderboard at 1000 or more, and otherwise show a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvevex.mbapp.activity.LeaderboardActviity;
import com.dalvevex.mbapp.activity.Mbsell;

public final class MbsellActionClickListener implements View.OnClickListener {
    public final Mbsell activity;
    public final int action;

    public MbsellActionClickListener(Mbsell activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (action){
            case 0:
            {
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
                break;
            }
            case 1:
            {
                Mbsell activity = this.activity;
                String j = activity.helper.getPoints();
                int parseInt;
                // A points value that is not a whole number, such as empty text, counts as 0, so
                // the user sees the toast and the app does not crash.
                try {
                    parseInt = Integer.parseInt(j);
                } catch (NumberFormatException unused) {
                    parseInt = 0;
                }
                // The leaderboard opens only after 1000 points have been collected.
                if (parseInt < 1000) {
                    Toast.makeText(activity, "First collect 1000 points!", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, LeaderboardActviity.class));
                }
                break;
            }
            default:
            {
                Mbsell activity = this.activity;
                String j = activity.helper.getPoints();
                int parseInt;
                try {
                    parseInt = Integer.parseInt(j);
                } catch (NumberFormatException unused) {
                    parseInt = 0;
                }
                // Same threshold as action 1: "999" shows the toast, "1000" opens the leaderboard.
                if (parseInt < 1000) {
                    Toast.makeText(activity, "First collect 1000 points!", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, LeaderboardActviity.class));
                }
            }
        }

    }
}
