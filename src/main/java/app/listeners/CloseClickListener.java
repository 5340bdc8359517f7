/*
 * Closes the cleaner screen straight away on click, with no ad step unlike the main cleaner
 * button.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CloseClickListener implements View.OnClickListener{

    public final SB_CleanerActivity activity;

    public CloseClickListener(SB_CleanerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
