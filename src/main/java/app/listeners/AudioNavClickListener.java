/*
 * Handles a drawer entry in the main activity: it closes the navigation drawer from its start edge
 * and then starts SB_AudioActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class AudioNavClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public AudioNavClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // The application context only names the target class; the launch itself goes through the
        // activity's startActivity.
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_AudioActivity.class));
    }
}
