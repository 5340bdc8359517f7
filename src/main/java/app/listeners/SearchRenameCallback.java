package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.io.File;

/**
 * Renames a search result. Folders take the typed name exactly, and files keep what followed the
 * last dot in their name.
 */
public class SearchRenameCallback implements RenameDialog.RenameListener {
    public final SB_SearchActivity activity;
    public final File from;
    public final File to;
    
    public SearchRenameCallback(SB_SearchActivity activity, File source, File target) {
        this.activity = activity;
        this.from = source;
        this.to = target;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String name) {
        try {
            dialog.dismiss();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String name) {
        String extension;
        File renamed;
        boolean renamedOk = false;
        if (this.from.isDirectory()) {
            // The new entry is placed in the parent of `to`, not the parent of `from`.
            renamed = new File(this.to.getParentFile(), name);
            renamedOk = this.from.renameTo(renamed);
        } else {
            extension = this.from.getName();
            try {
                // Takes everything from the last dot in the file name. For example, "/a/song.mp3"
                // renamed to "tune" becomes "tune.mp3".
                extension = extension.substring(extension.lastIndexOf("."));
            } catch (Exception e2) {
                extension = "";
            }
            renamed = new File(this.to.getParentFile(), DialogHelper.concat(name, extension));
            renamedOk = this.from.renameTo(renamed);
        }
        // A failed rename is silent: nothing is scanned, the screen stays open, and only the
        // dialog closes.
        if (renamedOk) {
            this.activity.mFileOpHelper.scan(renamed.getAbsolutePath());
            this.activity.onBackPressed();
        }
        try {
            dialog.dismiss();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
