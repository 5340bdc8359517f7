package app.navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import l.k_2;

public class NavigationMenuCallback implements k_2.a_2 {
    public final NavigationView navigationView;
    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean a(k_2 menu, MenuItem item) {
        NavigationView navigationView = this.navigationView;
        return false;
    }

    @Override
    public void a(k_2 menu) {
    }
}
