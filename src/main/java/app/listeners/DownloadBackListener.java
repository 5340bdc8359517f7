/*
 * Makes a view act like the system back key on the download screen by calling the activity's
 * onBackPressed, so any back handling the activity overrides also runs.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;

public class DownloadBackListener implements View.OnClickListener {
    public final SB_DownloadActivity activity;

    public DownloadBackListener(SB_DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
