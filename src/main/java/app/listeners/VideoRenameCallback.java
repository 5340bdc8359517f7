/*
 * Applies a name typed into RenameDialog to a video file or folder, placing the result in the
 * parent folder of the target. Old and new paths are appended to the activity's selected paths.
 * After a successful rename, those paths go to permissionHelper.scanFiles and selection mode ends.
 * The dialog is dismissed in every case, and dismissal errors are only printed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;

import java.io.File;

public class VideoRenameCallback implements RenameDialog.RenameListener {
    public final SB_VideoListActivity activity;
    public final File from;
    public final File to;
    
    public VideoRenameCallback(SB_VideoListActivity activity, File source, File target) {
        this.activity = activity;
        this.from = source;
        this.to = target;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String name) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String name) {
        String extension;
        File renamed;
        boolean b = false;
        // For a folder, each child's old path and the folder's own path are recorded before
        // renaming, and each child's new path after. For example, renaming /v/a holding x.mp4 to b
        // records /v/a/x.mp4, /v/a and /v/b/x.mp4.
        if (this.from.isDirectory()) {
            renamed = new File(this.to.getParentFile(), name);
            try {
                // listFiles returns null for a folder it cannot read. The loop then throws, the
                // exception is caught, and no child paths are recorded.
                for (File f2 : this.from.listFiles()) {
                    SB_VideoListActivity.getSelectedPaths(this.activity).add(f2.getAbsolutePath());
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            SB_VideoListActivity.getSelectedPaths(this.activity).add(this.from.getAbsolutePath());
            if (this.from.renameTo(renamed)) {
                b = true;
                try {
                    for (File f2 : renamed.listFiles()) {
                        try {
                            SB_VideoListActivity.getSelectedPaths(this.activity).add(f2.getAbsolutePath());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            extension = this.from.getName();
            try {
                // Keeps everything from the last dot, so clip.mp4 keeps ".mp4" to pass to
                // DialogHelper.concat with the typed name. A name without a dot makes lastIndexOf
                // return -1, so substring throws and the extension becomes empty.
                extension = extension.substring(extension.lastIndexOf("."));
            } catch (Exception e) {
                extension = "";
            }
            renamed = new File(this.to.getParentFile(), DialogHelper.concat(name, extension));
            SB_VideoListActivity.getSelectedPaths(this.activity).add(this.from.getAbsolutePath());
            if (this.from.renameTo(renamed)) {
                b = true;
                SB_VideoListActivity.getSelectedPaths(this.activity).add(renamed.getAbsolutePath());
            }
        }
        // Scanning and leaving selection mode happen only when renameTo returned true. On failure
        // the recorded old paths stay in the list unscanned.
        if (b) {
            this.activity.permissionHelper.scanFiles(SB_VideoListActivity.getSelectedPaths(this.activity));
            this.activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
