/*
 * Lets code on any thread update the cleaner screen by posting a CleanerUiUpdater to the
 * activity's UI thread.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerRunnable implements Runnable {
    public final SB_CleanerActivity activity;

    public CleanerRunnable(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new CleanerUiUpdater(this));
    }
}
