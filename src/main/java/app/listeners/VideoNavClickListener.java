/*
 * Handles a drawer entry in the main activity: it closes the navigation drawer from its start edge
 * and then starts SB_VideoActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

public class VideoNavClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public VideoNavClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // The application context only names the target class; the launch itself goes through the
        // activity.
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_VideoActivity.class));
    }
}
