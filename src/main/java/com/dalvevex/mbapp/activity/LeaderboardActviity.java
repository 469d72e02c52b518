/*
 * Shows a leaderboard screen filled with generated entries and keeps one interstitial ad loaded
 * for the back action. onCreate sets up the edge-to-edge layout and builds 100 entries from the
 * names array with random points. It shuffles them, hands the list to a LeaderboardAdapter, then
 * creates, listens to and loads the interstitial. onBackPressed relies on onCreate having created
 * interstitialAd. The ad callbacks are empty, so the single load in onCreate is the only one this
 * screen starts.
 */
package com.dalvevex.mbapp.activity;

import callbacks.ActivityCallback;

import app.ui.listeners.LeaderboardAdapter;
import app.ui.listeners.LeaderboardEntry;

import androidx.core.view.ViewCompat;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalvevex.mbapp.R;

import setup.WindowSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class LeaderboardActviity extends AppCompatActivity implements MaxAdListener {

    public RecyclerView recyclerView;
    /**
     * Holds the generated entries; the adapter receives this same list object, not a copy.
     */
    public final ArrayList<LeaderboardEntry> players = new ArrayList<>();
    public MaxInterstitialAd interstitialAd;
    public final LeaderboardActviity self = LeaderboardActviity.this;

    /**
     * Names are drawn with replacement, so several entries can share a name; "Kabir" is listed
     * twice, so it is twice as likely to be drawn as any single-listed name.
     */
    public final String[] names = {
            "Aarav", "Vivaan", "Aditya", "Vihaan", "Arjun", "Reyansh", "Sai", "Atharv", "Ayaan", "Krishna",
            "Ishaan", "Shaurya", "Rudra", "Kian", "Kabir", "Advait", "Anay", "Dhruv", "Rohan", "Harshit",
            "Aryan", "Om", "Param", "Ranveer", "Samar", "Tanmay", "Virat", "Manav", "Dev", "Yuvraj",
            "Nivaan", "Pranav", "Raghav", "Vivansh", "Arnav", "Ayush", "Nirvaan", "Siddharth", "Vivan", "Ansh",
            "Kartik", "Laksh", "Moksh", "Rehaan", "Sahil", "Tejas", "Uday", "Varun", "Zayan", "Veer",
            "Raj", "Jay", "Darsh", "Daksh", "Eshan", "Farhan", "Gaurav", "Hardik", "Imran", "Jai",
            "Kabir", "Luv", "Mohit", "Nakul", "Ojas", "Prithvi", "Qasim", "Rahul", "Saket", "Tarun",
            "Utkarsh", "Vicky", "Yash", "Zubair", "Ankit", "Bhavesh", "Chirag", "Deepak", "Eklavya", "Faizan",
            "Gagan", "Hemant", "Inder", "Jitesh", "Keshav", "Lalit", "Madhav", "Naman", "Omkar", "Piyush",
            "Rajat", "Sanjay", "Tushar", "Vishal", "Wasim", "Yogesh", "Zeeshan"
    };

    @Override
    public final void onBackPressed() {
        // showAd is called and super.onBackPressed follows in the same call, so going back does
        // not wait for the ad to close.
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_leaderboard_actviity);
        // ActivityCallback(1) handles window insets for the root view R.id.main; each activity
        // here passes its own number.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(1));
        WindowSetup.setUp(self);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Generate players with random points
        Random rand = new Random();
        for (int i = 0; i < 100; i++) {
            String playerName = names[rand.nextInt(names.length)];
            // Points range from 100 to 5099: nextInt(5000) gives 0 to 4999, so a draw of 0 gives
            // 100 and a draw of 4999 gives 5099.
            int coins = rand.nextInt(5000) + 100;
            LeaderboardEntry entry = new LeaderboardEntry();
            entry.name = playerName;
            entry.points = coins;
            players.add(entry);
        }
        // The list is put in random order, not sorted by points, so the list handed to the adapter
        // has no ranking order.
        Collections.shuffle(players);
        LeaderboardAdapter adapter = new LeaderboardAdapter();
        adapter.activity = self;
        adapter.items = players;
        recyclerView.setAdapter(adapter);
        // The listener is set before loadAd so that load results reach this activity's callbacks.
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", self);
        this.interstitialAd.setListener(this);
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }
}
