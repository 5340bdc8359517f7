/*
 * Moves each path in SB_MyApplication.selectedFiles into the folder picked in a folder-picker
 * dialog by renaming it, records the destination paths on the activity, and scans them. isMoved is
 * OR-ed across files, so one successful rename is enough to trigger the scan, clear the shared
 * list and show the toast. Selection mode is exited and the dialog dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioMoveCallback2 implements FolderPickerDialog.FolderPickListener {
    public final SB_SB_AppsListActivity activity;
    public AudioMoveCallback2(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String tagrtPath,int from) {
        File target = new File(tagrtPath);
        boolean isMoved = false;
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            File currentFile = new File(SB_MyApplication.selectedFiles.get(i));
            File movedFile = new File(target, currentFile.getName());
            // Skip files that are the target itself or already inside it
            if (!currentFile.getAbsolutePath().equalsIgnoreCase(tagrtPath)) {
                if (!currentFile.getAbsolutePath().equalsIgnoreCase(movedFile.getAbsolutePath())) {
                    try {
                        // renameTo reports most failures by returning false rather than throwing;
                        // the catch only covers thrown exceptions.
                        isMoved |= currentFile.renameTo(movedFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.selectedPaths.add(movedFile.getAbsolutePath());
                }
            }
        }
        if (isMoved) {
        this.activity.fileHelper.scan(this.activity.selectedPaths);
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
        DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        }
        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
