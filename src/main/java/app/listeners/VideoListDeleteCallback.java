/*
 * Confirm callback for deleting videos in the list. On proceed, it deletes the adapter's selected
 * paths through the activity, scans the activity's selected-paths list, leaves selection mode, and
 * clears the shared selection and sort mode. Cancel only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class VideoListDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final SB_VideoListActivity activity;

    public VideoListDeleteCallback(SB_VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> mPathList = activity.adapter.getSelectedPaths();
        activity.deleteFiles(mPathList);
        activity.permissionHelper.scanFiles(SB_VideoListActivity.getSelectedPaths(activity));
        activity.exitSelectionMode();
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        // dismiss is wrapped because it can throw if the dialog's window is already gone; the
        // error is only logged, so the cleanup above still stands.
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
