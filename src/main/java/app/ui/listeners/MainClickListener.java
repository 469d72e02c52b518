/*
 * Handles clicks on views of Main, with the action fixed at construction. Action 0 opens the
 * gallery_link string resource as a VIEW intent, 1 starts Mbdemo, and any other value opens the
 * drawer on the left edge.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Main;
import com.dalvevex.mbapp.activity.Mbdemo;

/**
 * Click handler for {@link Main}; {@code action} selects what a click does.
 */
public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final Main main;

    public MainClickListener(Main main, int action) {
        this.action = action;
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // open the link from the string resource
                Main main = this.main;
                Uri uri = Uri.parse(main.getString(R.string.gallery_link));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // If no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException.
                main.startActivity(intent);
                break;
            }
            case 1: { // open Mbdemo
                Main main2 = this.main;
                Intent intent2 = new Intent(main2, Mbdemo.class);
                main2.startActivity(intent2);
                break;
            }
            default: { // open the left drawer
                DrawerLayout drawerLayout = this.main.drawerLayout;
                // Gravity.LEFT is an absolute side, so this opens the left drawer even in
                // right-to-left layouts. DrawerLayout throws IllegalArgumentException if no drawer
                // is attached on that edge.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            }
        }
    }
}
