/*
 * Menu callback for a NavigationView that reports every item selection as unhandled and ignores
 * menu mode changes.
 */
package app.navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationMenuCallback implements MenuBuilder.Callback {
    public final NavigationView navigationView;
    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Returning false tells MenuBuilder that this callback did not handle the item.
        NavigationView navigationView = this.navigationView;
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
