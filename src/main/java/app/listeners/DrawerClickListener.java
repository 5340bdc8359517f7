/*
 * Opens the main activity's drawer layout on click; the listener ignores which view was clicked
 * and does nothing else.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class DrawerClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public DrawerClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(8388611);
    }
}
