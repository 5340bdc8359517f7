/*
 * Closes the main activity's start-side drawer, then opens the search screen with an intent built
 * on the application context.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public SearchClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed first, so it is already shut when the user comes back from search.
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_SearchActivity.class));
    }
}
