/*
 * Checks that the leaderboard lists 100 players and that each row on screen shows its 1-based
 * rank, a name from the activity's names array, and a points value from 100 to 5099 ending in "
 * pts".
 */
package com.dalvevex.mbapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevex.mbapp.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardActviityTest {
    @Test
    public void showsHundredRankedRandomPlayers() {
        LeaderboardActviity activity = Robolectric.buildActivity(LeaderboardActviity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // RecyclerView creates row views only when laid out, so the list is measured and laid out
        // by hand at 1080 by 1920.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertEquals(100, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 1);
        // Only the rows laid out on screen are checked, not all 100.
        for (int row = 0; row < list.getChildCount(); row++) {
            TextView rank = list.getChildAt(row).findViewById(R.id.rankView);
            TextView name = list.getChildAt(row).findViewById(R.id.nameView);
            String points = ((TextView) list.getChildAt(row).findViewById(R.id.pointsView)).getText().toString();
            assertEquals(String.valueOf(row + 1), rank.getText().toString());
            assertTrue(Arrays.asList(activity.names).contains(name.getText().toString()));
            assertTrue(points, points.endsWith(" pts"));
            // Strips the four-character " pts" suffix: "250 pts" has length 7, so substring(0, 3)
            // gives "250".
            int value = Integer.parseInt(points.substring(0, points.length() - 4));
            assertTrue(points, value >= 100 && value <= 5099);
        }
    }
}
