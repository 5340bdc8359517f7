/*
 * Rebuilds the archives list after a sort option is chosen: loader 6 is destroyed, the activity's
 * selected paths are set to a new empty list, and ArchivesLoaderRestartRunnable is run on the UI
 * thread to start the loader again.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;

import java.util.ArrayList;

public class ArchivesDialogCallback implements SortDialogFragment.SortSelectedCallback {
    final SB_ArchivesListActivity activity;

    public ArchivesDialogCallback(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        // Destroying first matters because initLoader reuses an existing loader with the same id;
        // without it the old results would be kept instead of loading again.
        activity.getLoaderManager().destroyLoader(6);
        SB_ArchivesListActivity.setSelectedPaths(this.activity, new ArrayList<>());
        activity.runOnUiThread(new ArchivesLoaderRestartRunnable(this));
    }
}
