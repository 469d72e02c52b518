package common;

import android.view.MenuItem;

import app.handlers.DispatchHandler;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds one value for a listener that is handed on: Main for the drawer, whose items it hands to
 * DispatchHandler, or the Application for consent.
 */
public class ValueHolder implements NavigationView.OnNavigationItemSelectedListener {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer pick goes to a fresh kind-5 DispatchHandler with this holder and a null
        // menu; its answer is returned as is.
        return new DispatchHandler(5, this).onMenuItemSelected(null, item);
    }
}
