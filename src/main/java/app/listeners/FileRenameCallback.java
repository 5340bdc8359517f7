/*
 * Rename-dialog listener that renames source to the name the user typed, keeps the source's
 * extension, and places the result in target's parent folder. The old path is added to the
 * activity's selectedPaths before scanning; the new path is added only when the rename succeeds.
 * Selection mode is exited either way.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

import java.io.File;

public class FileRenameCallback implements RenameDialog.RenameListener {
    public final SB_SB_AppsListActivity activity;
    public final File source;
    public final File target;
    public FileRenameCallback(SB_SB_AppsListActivity activity, File source, File target) {
        this.activity = activity;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String previousName) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String newName) {
        String extension = this.source.getName();
        try {
            // Keeps the text from the last dot on, so song.mp3 gives .mp3. For a name with no dot,
            // lastIndexOf returns -1 and substring throws, so the extension becomes empty.
            extension = extension.substring(extension.lastIndexOf("."));
        } catch (Exception e) {
            extension = "";
        }
        File file = new File(this.target.getParentFile(), DialogHelper.buildFileName(newName, extension));
        this.activity.selectedPaths.add(this.source.getAbsolutePath());
        if (this.source.renameTo(file)) {
            this.activity.selectedPaths.add(file.getAbsolutePath());
        }
        this.activity.fileHelper.scan(this.activity.selectedPaths);
        this.activity.exitSelectionMode();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
