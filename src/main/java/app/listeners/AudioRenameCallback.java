/*
 * Renames an audio file or folder into the target's parent folder using the typed text. Old and
 * new paths are gathered into the activity's selected-path list, and the dialog helper scans that
 * list. A folder takes the typed name exactly, while a file keeps its old extension after the
 * typed text. Selection mode ends only on success; the dialog is dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

import java.io.File;

public class AudioRenameCallback implements RenameDialog.RenameListener {
    public final SB_AudioListActivity activity;
    /**
     * source is the item renamed; of target, only its parent folder is used, as the destination
     * directory.
     */
    public final File source;
    public final File target;

    public AudioRenameCallback(SB_AudioListActivity audioListActivity, File source2, File target2) {
        this.activity = audioListActivity;
        this.source = source2;
        this.target = target2;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String text) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String text) {
        boolean changed;
        // For a folder, the children's old paths are recorded before the rename and their new
        // paths after it, so both old and new entries get scanned.
        if (this.source.isDirectory()) {
            File targetFile = new File(this.target.getParentFile(), text);
            try {
                // If listFiles returns null, the for-each throws; the catch lets the rename go
                // ahead with only the folder path recorded.
                for (File file : this.source.listFiles()) {
                    SB_AudioListActivity.selectedPathsOf(this.activity).add(file.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SB_AudioListActivity.selectedPathsOf(this.activity).add(this.source.getAbsolutePath());
            // renameTo signals failure by returning false rather than throwing; then changed is
            // false and only the old paths were added.
            if (this.source.renameTo(targetFile)) {
                try {
                    for (File file2 : targetFile.listFiles()) {
                        try {
                            SB_AudioListActivity.selectedPathsOf(this.activity).add(file2.getAbsolutePath());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                changed = true;
            } else {
                changed = false;
            }
        } else {
            File targetFile2;
            String sourceName = this.source.getName();
            String ext = "";
            try {
                // The extension runs from the last dot, so song.mp3 gives .mp3 and the typed text
                // is followed by .mp3; with no dot, lastIndexOf is -1 and substring throws.
                ext = sourceName.substring(sourceName.lastIndexOf("."));
            } catch (Exception e4) {
                // No extension: keep the new name as typed.
            }
            targetFile2 = new File(this.target.getParentFile(), DialogHelper.concat(text, ext));

            // The old path is added even if the rename then fails, but the list is scanned only
            // when changed is true.
            SB_AudioListActivity.selectedPathsOf(this.activity).add(this.source.getAbsolutePath());
            changed = this.source.renameTo(targetFile2);
            if (changed) {
                SB_AudioListActivity.selectedPathsOf(this.activity).add(targetFile2.getAbsolutePath());
            }
        }
        // On failure the list keeps the paths added above, and the activity stays in selection
        // mode.
        if (changed) {
            this.activity.dialogHelper.scanPaths(SB_AudioListActivity.selectedPathsOf(this.activity));

            this.activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }
}
