/*
 * Reacts to a sort choice on the directory screen by reopening the activity's current path, so the
 * listing is built again.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

public class DirectoryDialogCallback implements SortDialogFragment.SortSelectedCallback {
    private final SB_DirectoryActivity activity;

    public DirectoryDialogCallback(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
            SB_DirectoryActivity.openDirectory(this.activity, this.activity.currentPath);
    }
}
