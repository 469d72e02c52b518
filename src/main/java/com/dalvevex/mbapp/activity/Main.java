/*
 * Main screen. On creation it asks for notification permission, initialises messaging and
 * analytics, wires the navigation drawer and buttons, shows a full-screen dialog and loads the
 * layout's MaxAdView. Clicks go to MainClickListener instances picked by index, drawer item
 * selection goes to ValueHolder, and the permission result goes to CallbackAdapter(0, this).
 * onBackPressed uses the drawerLayout found in onCreate, so an open drawer closes before the
 * activity goes back.
 */
package com.dalvevex.mbapp.activity;

import callbacks.ActivityCallback;

import A5.h;

import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.DeferredRunnable;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.MainClickListener;

import common.ValueHolder;

import N3.a_2;
import N3.e_2;

import prefs.UserPrefs;

import setup.MainSetup;
import setup.WindowSetup;

import androidx.core.view.ViewCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b3.g_2;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvevex.mbapp.R;

public class Main extends AppCompatActivity {




    /**
     * Overwritten in onCreate before it is read, so this initial value has no effect.
     */
    public String dialogState= "doneornotdone";
    public NavigationView navigationView;
    public FirebaseAnalytics analytics;
    public DrawerLayout drawerLayout;
    public final Main self = Main.this;
    public ImageView menuIcon;
    public final String packageName = "com.dalvevex.mbapp";

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; registering later, such as in a click handler, throws.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackAdapter(0,this));

    @Override
    public final void onBackPressed() {
        // Back first closes the left drawer if it is open; only a Back with the drawer closed
        // leaves the activity.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(4));
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request, and it is also skipped when already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // The object from e_2.a is fetched and cast to N3.b_2 for each call: its log level is set
        // to VERBOSE before it is initialised with the onesignal_app_id string resource, then
        // requestPermission is called with false and an a_2 callback.
        h oneSignal = e_2.a;
        ((N3.b_2) oneSignal.a()).getDebug().setLogLevel(m4.c_2.VERBOSE);
        String initValue = getString(R.string.onesignal_app_id);
        ((N3.b_2) oneSignal.a()).initWithContext(this,initValue);
        ((N3.b_2) oneSignal.a()).getNotifications().requestPermission(false, new a_2());
        FirebaseMessaging firebaseMessaging;
        // getInstance is called while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(g_2.c());
        }

        TaskCompletionSource tokenSource = new TaskCompletionSource<>();
        // tokenSource's task is completed elsewhere and observed by ActivityCallback(5); onCreate
        // does not wait for it.
        firebaseMessaging.f.execute(new DeferredRunnable(firebaseMessaging, 23, tokenSource));
        tokenSource.getTask().addOnCompleteListener(new ActivityCallback(5));
        this.analytics = FirebaseAnalytics.getInstance(self);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD,"App Opened");
        // Logs APP_OPEN with the METHOD parameter "App Opened" by passing an e0_2, built from the
        // tracker, the event name and the bundle, to the analytics instance's field a.
        j0_2 tracker = this.analytics.a;
        tracker.a(new e0_2(tracker, null, FirebaseAnalytics.Event.APP_OPEN, bundle, false));
        WindowSetup.setUp(this.self);
        this.menuIcon = findViewById(R.id.menuIcon);
        this.navigationView = findViewById(R.id.navigationView);
        this.drawerLayout = findViewById(R.id.drawerLayout);
        this.menuIcon.setOnClickListener(new MainClickListener(this, 2));
        this.navigationView.setNavigationItemSelectedListener(new ValueHolder(this));
        ((ImageView) this.findViewById(R.id.galleryButton)).setOnClickListener(new MainClickListener(this, 0));
        ((CardView) this.findViewById(R.id.feed)).setOnClickListener(new MainClickListener(this, 1));
        UserPrefs.getUserId(Main.this.self);
        new MainSetup(this);
        SharedPreferences pref = this.getSharedPreferences("dialogdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor dialogEditor = pref.edit();
        // A missing key reads as "notdone", so with no stored value the dialog below is shown; any
        // other stored value keeps it hidden.
        this.dialogState = pref.getString("doneornotdone", "notdone");
        dialogEditor.putString("doneornotdone", "notdone");
        Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.customdialog);
        View cardView = dialog.findViewById(R.id.cancellbutton);
        dialog.setCancelable(true);
        if (this.dialogState.equals("notdone")) {
            dialog.show();
        }
        // The cancel view gets its listener whether or not the dialog was shown;
        // DialogDismissListener receives the dialog it acts on.
        cardView.setOnClickListener(new DialogDismissListener(this,dialog,0));
        MaxAdView adView = this.findViewById(R.id.maxAdView);
        // The ad view from the layout is loaded once per onCreate.
        adView.loadAd();
        LinearLayout linearLayout = findViewById(R.id.adLayout);
    }
}
