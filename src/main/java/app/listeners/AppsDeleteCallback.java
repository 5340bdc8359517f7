/*
 * Confirm-dialog listener for the apps list. On proceed it deletes the adapter's selected paths
 * through the activity, asks the file helper to scan the activity's selectedPaths, and leaves
 * selection mode. It then resets the shared sort mode and empties the shared selected-file list.
 * On cancel it only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class AppsDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final SB_SB_AppsListActivity activity;
    public AppsDeleteCallback(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> selectedPaths = this.activity.adapter.getSelectedPaths();
        this.activity.deleteFiles(selectedPaths);
        this.activity.fileHelper.scan(this.activity.selectedPaths);
        this.activity.exitSelectionMode();
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
        // Dismiss is wrapped so that a failure while closing the dialog is only logged; the
        // deletion and reset above have already run.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
