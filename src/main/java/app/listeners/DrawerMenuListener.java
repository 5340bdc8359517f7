/*
 * Closes the start-side navigation drawer and then opens the apps list screen, leaving the main
 * screen running beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

public class DrawerMenuListener implements View.OnClickListener {
    public final SB_MainActivity_2 activity;

    public DrawerMenuListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_SB_AppsListActivity.class));
    }
}
