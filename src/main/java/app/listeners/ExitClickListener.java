/*
 * Closes the start-side navigation drawer and opens the exit screen; the main activity is not
 * finished here, so whether the app ends is left to the exit screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class ExitClickListener implements View.OnClickListener{

    public final SB_MainActivity_2 activity;

    public ExitClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(activity, SB_ExitActivity.class);
        activity.startActivity(intent);
    }
}
