/*
 * Confirm-dialog listener for deleting audio items. On proceed, it passes the adapter's checked
 * paths to the activity's deleteFiles and scans the activity's selected-path list. It then leaves
 * selection mode and resets the static sort mode and selection. Cancel only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class AudioListDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final SB_AudioListActivity activity;

    public AudioListDeleteCallback(SB_AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> paths = this.activity.adapter.getSelectedPaths();
        this.activity.deleteFiles(paths);
        // The scan runs after deleteFiles returns, so it sees the folder state after the deletion.
        this.activity.dialogHelper.scanPaths(SB_AudioListActivity.selectedPathsOf(this.activity));

        this.activity.exitSelectionMode();
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
        // Any exception from dismiss is printed and swallowed, so it cannot escape the callback.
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
