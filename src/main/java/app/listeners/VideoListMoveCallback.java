/*
 * Moves each path in the shared selectedFiles list into the picked folder with File.renameTo. A
 * file is skipped if it is the folder itself or already sits at the target. Destination paths are
 * collected on the activity's selected-paths list for the media scan. Selection mode always ends
 * and the dialog always closes.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class VideoListMoveCallback implements FolderPickerDialog.FolderPickListener {
    public final SB_VideoListActivity activity;


    public VideoListMoveCallback(SB_VideoListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPick(Dialog dialog, String folderPath, int type) {

        File dest = new File(folderPath);
        boolean changesMade = false;
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            File file = new File(SB_MyApplication.selectedFiles.get(i));
            File destinationFile = new File(dest, file.getName());
            // For example, picking the folder a file already lives in gives a destination equal to
            // the file's own path, so that file is skipped.
            if (file.getAbsolutePath().equalsIgnoreCase(folderPath) || file.getAbsolutePath().equalsIgnoreCase(destinationFile.getAbsolutePath())) {

            } else {
                try {
                    // renameTo reports most failures by returning false rather than throwing, for
                    // example when moving across storage volumes; in that case the file stays in
                    // place and changesMade is not set.
                    if (file.renameTo(destinationFile)) {
                        changesMade = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                SB_VideoListActivity.getSelectedPaths(activity).add(destinationFile.getAbsolutePath());
            }
        }
        // The scan, the selection reset and the toast happen only if at least one rename call
        // succeeded.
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
