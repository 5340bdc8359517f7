/*
 * Deletes the video selection after confirmation. Every file of each selected folder, plus the
 * adapter's selected files, is passed to deleteFiles, whose returned paths join the selected paths
 * and go to fileOperationHelper. The global sort mode and selection are reset whether or not
 * anything was deleted. Cancel only dismisses the dialog.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class VideoSelectionDialogListener implements ConfirmDialog.ConfirmListener {

    public final SB_VideoActivity activity;

    public VideoSelectionDialogListener(SB_VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        // The children of each selected item are collected in a new list, followed by the adapter's
        // selected files. Null item slots are skipped.
        ArrayList<String> paths = new ArrayList<String>();
        boolean updated = false;
        for (int index = 0; index < activity.folders.size(); index++) {
            if (activity.folders.get(index) != null && activity.folders.get(index).selected) {
                int child = 0;
                while (child < activity.folders.get(index).files.size()) {
                    paths.add(activity.folders.get(index).files.get(child).path);
                    child++;
                    // updated turns true as soon as a selected folder has any file, even if
                    // deleting it later fails, so fileOperationHelper is still called and
                    // selection mode still ends.
                    updated = true;
                }
            }
        }
        paths.addAll(activity.adapter.getSelectedFiles());
        ArrayList<String> deletedFiles = FileSizeFormatter.deleteFiles(activity.getApplicationContext(), paths);
        if (deletedFiles.size() != 0) {
            SB_VideoActivity.getSelectedPaths(activity).addAll(deletedFiles);
            updated = true;
        }
        if (updated) {
            activity.fileOperationHelper.setItems(SB_VideoActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        // These resets run on every proceed, including when nothing was deleted.
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<String>();
        try {
            // Any exception from dismiss is printed and swallowed, so this callback does not
            // throw.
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
