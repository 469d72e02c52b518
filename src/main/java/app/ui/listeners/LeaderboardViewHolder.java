package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g0_2;

/**
 * Holds the rank, name and points views of one leaderboard row; the adapter fills them after
 * inflating the row.
 */
public final class LeaderboardViewHolder extends g0_2 {
    public TextView rankView;
    public TextView nameView;
    public TextView pointsView;
    public LeaderboardViewHolder(View itemView) {
        super(itemView);
    }
}
