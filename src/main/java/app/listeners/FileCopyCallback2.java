/*
 * Copies each path in the shared selectedFiles list into the folder picked in the dialog. A file
 * is skipped if it is the picked folder itself or already sits at its would-be destination.
 * Destination paths are appended to the activity's selected-paths list for a media scan. The scan,
 * the shared selection reset and the toast happen only if a copy succeeded; selection mode always
 * ends and the dialog closes.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.files.FileCopier;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileCopyCallback2 implements FolderPickerDialog.FolderPickListener {
    public final SB_VideoListActivity activity;


    public FileCopyCallback2(SB_VideoListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPick(Dialog dialog, String folderPath, int type) {

        File dest = new File(folderPath);
        boolean changesMade = false;
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            File file = new File(SB_MyApplication.selectedFiles.get(i));
            File destinationFile = new File(dest, file.getName());
            // The comparison ignores case. For example, /sdcard/A.mp4 copied into /sdcard gives
            // /sdcard/A.mp4 as its destination, so that file is skipped.
            if (file.getAbsolutePath().equalsIgnoreCase(folderPath) || file.getAbsolutePath().equalsIgnoreCase(destinationFile.getAbsolutePath())) {

            } else {
                try {
                    FileCopier.copy(file, dest);
                    changesMade = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SB_VideoListActivity.getSelectedPaths(activity).add(destinationFile.getAbsolutePath());
            }
        }
        // If no copy succeeded, selectedFiles is left unchanged.
        if (changesMade) {
            activity.permissionHelper.scanFiles(SB_VideoListActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.show(activity, "Paste Sucessfully", 0);
        }
        activity.exitSelectionMode();
        dialog.dismiss();

    }
}
