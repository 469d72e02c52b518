// Stand-in for appcompat's menu callback as the library fragments name it (MenuBuilder.Callback).
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onNavigationItemReselected(MenuModel menu);
}
