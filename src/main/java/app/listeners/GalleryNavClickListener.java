/*
 * Handles a drawer entry in the main activity: it closes the navigation drawer from its start edge
 * and then starts SB_GalleryActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class GalleryNavClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public GalleryNavClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // The application context only names the target class; the launch itself goes through the
        // activity.
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_GalleryActivity.class));
    }
}
