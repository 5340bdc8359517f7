/*
 * Handles the confirm dialog for deleting archives. On proceed it deletes the adapter's selected
 * paths, scans the activity's path list, resets the selection, and clears the shared selection and
 * sort mode; on cancel it only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class ArchiveConfirmListener implements ConfirmDialog.ConfirmListener {

    public final SB_ArchivesListActivity activity;

    public ArchiveConfirmListener(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> filesToDelete;
        filesToDelete = activity.adapter.getSelectedPaths();
        activity.deleteFiles(filesToDelete);

        // The scan uses the activity's own path list, which is separate from the adapter selection
        // that was just deleted.
        activity.fileOperationHelper.scan(SB_ArchivesListActivity.getSelectedPaths(activity));
        activity.resetSelection();
        // The global reset sets sortMode back to 0 and replaces the shared selection with a new
        // empty list instead of clearing the old one.
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
