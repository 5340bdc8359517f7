/*
 * Receives the rename dialog's callbacks for the shortcut screen. On confirm it renames the file,
 * keeping the old extension, or falls back to copying under the new name. It then passes both the
 * old and the new path to the activity's fileOperationHelper and leaves selection mode. Cancel
 * only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.fileops.FileOperations;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;

import java.io.File;

public class ShortcutRenameListener implements RenameDialog.RenameListener {
    public final SB_ShorcuteActivity activity;
    public final File sourceFile;
    public final File targetFile;

    /**
     * The second argument, named targetDir, is stored as sourceFile, the file that gets renamed.
     * The third, named originalFile, is stored as targetFile, whose parent folder receives the
     * result.
     */
    public ShortcutRenameListener(SB_ShorcuteActivity activity, File targetDir, File originalFile) {
        this.activity = activity;
        this.sourceFile = targetDir;
        this.targetFile = originalFile;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String path) {
        // Any exception from dismiss is caught and printed, so closing the dialog can never break
        // the callback.
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String newName) {
        // The value starts as the full file name and is cut down to its last extension with the
        // dot. For example, "photo.jpg" gives ".jpg" and "archive.tar.gz" gives ".gz".
        String extension = sourceFile.getName();
        try {
            extension = extension.substring(extension.lastIndexOf("."));
        } catch (Exception ex) {
            // the file has no extension
            extension = "";
        }
        File output = new File(targetFile.getParentFile(), DialogHelper.buildFileName(newName, extension));
        // The old path is recorded before the rename, so it is still in the list after the file
        // has moved.
        SB_ShorcuteActivity.selectedPathsOf(activity).add(sourceFile.getAbsolutePath());
        if (!this.sourceFile.renameTo(output)) {
            // The copy fallback builds the name itself as newName + extension, for example "beach"
            // + ".jpg" gives "beach.jpg", instead of using DialogHelper.buildFileName.
            FileOperations.copyFile(this.activity.getApplicationContext(), this.targetFile, newName + extension);
        }
        SB_ShorcuteActivity.selectedPathsOf(activity).add(output.getAbsolutePath());
        // The list now holds both the old and the new path when it is handed to the helper.
        activity.fileOperationHelper.setItems(SB_ShorcuteActivity.selectedPathsOf(activity));
        activity.exitSelectionMode();
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
