/*
 * Copies each path in the shared SB_MyApplication.selectedFiles into the folder picked in a
 * folder-picker dialog, then scans the copied paths and resets shared selection state. A failed
 * file shows a toast, and the loop goes on with the next one. The shared list is cleared only when
 * at least one copy succeeded, so after a total failure it still holds the original selection.
 * Selection mode is exited and the dialog dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.files.FileCopier;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioCopyCallback2 implements FolderPickerDialog.FolderPickListener {
    public final SB_SB_AppsListActivity activity;
    public AudioCopyCallback2(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String tagrtPath,int from) {
        File target = new File(tagrtPath);
        boolean isCopied = false;
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            File currentFile = new File(SB_MyApplication.selectedFiles.get(i));
            File movedFile = new File(target, currentFile.getName());
            // Skip files that are the target itself or already inside it
            if (!currentFile.getAbsolutePath().equalsIgnoreCase(tagrtPath)) {
                // The check ignores case: picking /sdcard/music for /sdcard/Music/a.mp3 gives
                // movedFile /sdcard/music/a.mp3, which matches, so the file is skipped as already
                // there.
                if (!currentFile.getAbsolutePath().equalsIgnoreCase(movedFile.getAbsolutePath())) {
                    try {
                        FileCopier.copyToDirectory(currentFile, target);
                        isCopied = true;
                        // The destination path is recorded for the scan only when the copy succeeded.
                        this.activity.selectedPaths.add(movedFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        DialogHelper.showToast(this.activity, "Paste failed: " + currentFile.getName(), 0);
                    }
                }
            }
        }
        if (isCopied) {
        this.activity.fileHelper.scan(this.activity.selectedPaths);
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
        DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        }
        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
