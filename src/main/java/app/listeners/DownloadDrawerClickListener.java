/*
 * Drawer item handler that closes the navigation drawer of SB_MainActivity_2 and then starts
 * SB_DownloadActivity. The intent is built on the application context, but the activity, not that
 * context, starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class DownloadDrawerClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public DownloadDrawerClickListener(SB_MainActivity_2 listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        this.activity.drawerLayout.closeDrawer(8388611);
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SB_DownloadActivity.class));
    }
}
