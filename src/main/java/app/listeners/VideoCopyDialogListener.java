/*
 * Moves the globally selected videos into the folder picked in the dialog using moveFiles. If any
 * paths come back, they join the video activity's selected paths and go to fileOperationHelper,
 * and the global sort mode and selection are reset with a toast. Selection mode ends and the
 * dialog closes in every case.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class VideoCopyDialogListener implements FolderPickerDialog.FolderPickListener {

    public final SB_VideoActivity activity;

    public VideoCopyDialogListener(SB_VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String path, int id) {
        File file = new File(path);
        ArrayList<String> movedFiles = FileSizeFormatter.moveFiles(activity.getApplicationContext(), SB_MyApplication.selectedFiles, file.getAbsolutePath());
        boolean updated = false;
        // An empty result leaves the global selection untouched and shows no toast.
        if (movedFiles.size() != 0) {
            updated = true;
            SB_VideoActivity.getSelectedPaths(activity).addAll(movedFiles);
        }
        if (updated) {
            activity.fileOperationHelper.setItems(SB_VideoActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<String>();
            DialogHelper.toast(activity, "Paste Sucessfully", 0);
        }
        activity.exitSelectionMode();
        dialog.dismiss();
    }
}
