/*
 * Binds a list of LeaderboardEntry items to RecyclerView rows. onCreateViewHolder inflates the row
 * layout from the activity and stores its three TextViews in a LeaderboardViewHolder, and
 * onBindViewHolder fills them for one position. activity and items must be set before the list is
 * shown, because both are dereferenced here.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.LeaderboardActviity;

import java.util.ArrayList;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public LeaderboardActviity activity;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
        LeaderboardEntry leaderboardEntry = (LeaderboardEntry) this.items.get(position);
        // Rank is the 1-based position, so list order is the ranking: index 0 shows 1.
        leaderboardViewHolder.rankView.setText(String.valueOf(position + 1));
        leaderboardViewHolder.nameView.setText(leaderboardEntry.name);
        // For example, 250 points show as "250 pts".
        leaderboardViewHolder.pointsView.setText(leaderboardEntry.points + " pts");
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate =LayoutInflater.from(this.activity).inflate(R.layout.itemio_row, viewGroup, false);
        LeaderboardViewHolder leaderboardViewHolder= new LeaderboardViewHolder(inflate);
        leaderboardViewHolder.rankView = inflate.findViewById(R.id.rankView);
        leaderboardViewHolder.nameView = inflate.findViewById(R.id.nameView);
        leaderboardViewHolder.pointsView = inflate.findViewById(R.id.pointsView);
        return leaderboardViewHolder;
    }

}
