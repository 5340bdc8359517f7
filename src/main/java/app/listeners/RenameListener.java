/*
 * Renames a file or folder on the directory screen from the rename dialog. It tries File.renameTo
 * first and calls FileSizeFormatter.renameFile on target when that fails. Files keep their old
 * extension appended to the typed name. On success the new path is scanned, the current folder
 * reloaded and onBackPressed called; the dialog closes either way.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.utils.FileSizeFormatter;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.io.File;

public class RenameListener implements RenameDialog.RenameListener {

    public final SB_DirectoryActivity activity;
    public final File originalFile;
    public final File target;

    public RenameListener(SB_DirectoryActivity activity, File originalFile, File target) {
        this.activity = activity;
        this.originalFile = originalFile;
        this.target = target;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String fileName) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String fileName) {

        // Starts as true, so a direct renameTo success needs no fallback and counts as a success.
        boolean success = true;
        File newFile;
        if (originalFile.isDirectory()) {
            // A folder takes the typed name unchanged and is placed in target's parent.
            newFile = new File(target.getParentFile(), fileName);
            if (!originalFile.renameTo(newFile)) {
                success = FileSizeFormatter.renameFile(activity.getApplicationContext(), target, fileName);
            }
        } else {
            String extension = originalFile.getName();
            try {
                // Takes the text from the last dot, so "song.mp3" gives ".mp3". With no dot,
                // substring(-1) throws and the extension becomes empty.
                extension = extension.substring(extension.lastIndexOf("."));
            } catch (Exception e) {
                extension = "";
            }
            newFile = new File(target.getParentFile(),
                    DialogHelper.concat(fileName, extension));
            if (!originalFile.renameTo(newFile)) {
                success = FileSizeFormatter.renameFile(activity.getApplicationContext(), target, fileName + extension);
            }
        }

        if (success) {
            activity.mediaScanHelper.scan(newFile.getAbsolutePath());
            activity.loadDirectory(activity.currentPath);
            activity.onBackPressed();
        }

        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
