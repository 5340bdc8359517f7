/*
 * Reloads the downloads list for the activity's download path. The path goes into the loader
 * arguments under downloadlocation, and restartLoader with id 12 replaces any existing loader so
 * the new arguments take effect.
 */
package app.listeners;

import android.os.Bundle;

import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;

public class DownloadLoaderRunnable implements Runnable {
    private final SB_DownloadActivity activity;

    public DownloadLoaderRunnable(SB_DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("downloadlocation", this.activity.downloadPath);
        this.activity.getLoaderManager().restartLoader(12, bundle, this.activity);
    }
}
