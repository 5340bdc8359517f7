/*
 * Handles the delete confirmation on the shortcut screen: proceeding deletes the adapter's
 * selected paths through FileSizeFormatter, appends the paths it returns to the activity's list,
 * passes that list to the file-operation helper, leaves selection mode and resets the shared sort
 * mode and selection. Cancelling only closes the dialog.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class ShortcutListListener implements ConfirmDialog.ConfirmListener {

    public final SB_ShorcuteActivity activity;

    public ShortcutListListener(SB_ShorcuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> paths = activity.adapter.getSelectedPaths();
        // The returned list, not the input selection, is what gets recorded, so the helper sees
        // only the paths deleteFiles reports.
        ArrayList<String> selectedPaths = FileSizeFormatter.deleteFiles(activity.getApplicationContext(), paths);
        SB_ShorcuteActivity.selectedPathsOf(activity).addAll(selectedPaths);
        activity.fileOperationHelper.setItems(SB_ShorcuteActivity.selectedPathsOf(activity));
        activity.exitSelectionMode();
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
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
