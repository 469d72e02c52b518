/*
 * Holds one leaderboard row's view and its rank, name and points TextViews, which
 * LeaderboardAdapter fills.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public TextView rankView;
    public TextView nameView;
    public TextView pointsView;
    public LeaderboardViewHolder(View itemView) {
        super(itemView);
    }
}
