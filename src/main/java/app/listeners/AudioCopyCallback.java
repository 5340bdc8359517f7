/*
 * Copies each path in the app-wide selection (SB_MyApplication.selectedFiles) into the folder
 * chosen in a folder picker. Each target path that was copied is added to the activity's
 * selected-path list, and the activity's dialog helper then scans that list. After at least one
 * copy succeeds, the static sortMode and selectedFiles are reset so other callbacks see an empty
 * selection. On success and on failure alike, the activity leaves selection mode and the dialog is
 * dismissed.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import app.files.FileCopier;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioCopyCallback implements FolderPickerDialog.FolderPickListener {
    public final SB_AudioListActivity activity;

    public AudioCopyCallback(SB_AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    /**
     * str is the picked folder path; the int argument is not read.
     */
    @Override
    public void onPick(Dialog dialog, String str, int i) {
        File file = new File(str);
        // changed becomes true on the first copy that returns without an IOException, and it
        // chooses which toast is shown.
        int i2 = 0;
        boolean changed = false;
        while (i2 < SB_MyApplication.selectedFiles.size()) {
            File file2 = new File(SB_MyApplication.selectedFiles.get(i2));
            // file3 is where the copy lands: the picked folder plus the source's name, so
            // /a/song.mp3 picked into /b gives /b/song.mp3.
            File file3 = new File(file, file2.getName());

            // Skip files that are the target folder itself or already inside it.
            if (!file2.getAbsolutePath().equalsIgnoreCase(str) && !file2.getAbsolutePath().equalsIgnoreCase(file3.getAbsolutePath())) {
                try {
                    FileCopier.copyToDirectory(file2, file);
                    changed = true;
                    // The target path is recorded only after the copy returned normally.
                    SB_AudioListActivity.selectedPathsOf(this.activity).add(file3.getAbsolutePath());

                } catch (IOException e) {
                    // A failed copy is only logged, and the loop goes on to the next selected
                    // path.
                    e.printStackTrace();

                }
            }
            i2++;
        }
        if (changed) {
            // The list is not cleared here, so the scan also covers any paths it already held from
            // earlier operations.
            this.activity.dialogHelper.scanPaths(SB_AudioListActivity.selectedPathsOf(this.activity));

            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList();
            DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        } else {
            DialogHelper.showToast(this.activity, "Paste Failed", 0);
        }

        // This step runs whether or not anything was copied.
        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
