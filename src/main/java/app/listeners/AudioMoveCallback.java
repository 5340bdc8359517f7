package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioMoveCallback implements FolderPickerDialog.FolderPickListener {
    public final SB_AudioListActivity activity;

    public AudioMoveCallback(SB_AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public void onPick(Dialog dialog, String str, int i) {
        File file = new File(str);
        int i2 = 0;
        boolean changed = false;
        // Walks the shared selection and moves each file into the picked folder under its own
        // name.
        while (i2 < SB_MyApplication.selectedFiles.size()) {
            File file2 = new File(SB_MyApplication.selectedFiles.get(i2));
            File file3 = new File(file, file2.getName());

            // Skip files that are the target folder itself or already inside it.
            if (!file2.getAbsolutePath().equalsIgnoreCase(str) && !file2.getAbsolutePath().equalsIgnoreCase(file3.getAbsolutePath())) {
                try {
                    // The move is one File.renameTo call. changed is set only when it
                    // reports success.
                    if (file2.renameTo(file3)) {
                        changed = true;
                        // The target path is recorded for the media scan only when the rename took
                        // effect.
                        SB_AudioListActivity.selectedPathsOf(this.activity).add(file3.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            i2++;
        }
        // The sort mode and the shared selection are reset only when changed is true.
        if (changed) {
            this.activity.dialogHelper.scanPaths(SB_AudioListActivity.selectedPathsOf(this.activity));

            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList();
            DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        }
        // Selection mode ends and the dialog closes in every case.
        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
