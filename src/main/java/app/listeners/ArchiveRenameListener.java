/*
 * Applies a name typed in the rename dialog to an archive entry and records the affected paths in
 * the activity's path list for a media scan. A directory takes the typed name as it is and has its
 * children recorded before and after the move, while a file keeps its old extension. Either way,
 * the list is then scanned, the selection reset and the dialog closed; cancel only closes the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;

import java.io.File;

public class ArchiveRenameListener implements RenameDialog.RenameListener {

    public final SB_ArchivesListActivity activity;
    public final File originalFile;
    public final File target;

    public ArchiveRenameListener(SB_ArchivesListActivity activity, File originalFile, File target) {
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
        File newFile;

        if (originalFile.isDirectory()) {
            // The renamed entry is placed in target's parent folder, not necessarily
            // originalFile's.
            newFile = new File(target.getParentFile(), fileName);
            try {
                // listFiles returns null when the folder cannot be listed; iterating it then
                // throws, and the catch skips recording the children.
                for (File f : originalFile.listFiles()) {
                    SB_ArchivesListActivity.getSelectedPaths(activity).add(f.getAbsolutePath());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Old paths are recorded before renameTo, so they are scanned whether or not the
            // rename succeeds.
            SB_ArchivesListActivity.getSelectedPaths(activity).add(originalFile.getAbsolutePath());
            if (originalFile.renameTo(newFile)) try {
                for (File f : newFile.listFiles()) {
                    try {
                        SB_ArchivesListActivity.getSelectedPaths(activity).add(f.getAbsolutePath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            String extension = originalFile.getName();
            try {
                // Keeps the text from the last dot, so "a.tar.gz" gives ".gz". With no dot,
                // lastIndexOf returns -1, substring throws, and the extension becomes empty.
                extension = extension.substring(extension.lastIndexOf("."));
            } catch (Exception e) {
                extension = "";
            }
            newFile = new File(target.getParentFile(), DialogHelper.concat(fileName, extension));
            SB_ArchivesListActivity.getSelectedPaths(activity).add(originalFile.getAbsolutePath());
            if (originalFile.renameTo(newFile)) {
                SB_ArchivesListActivity.getSelectedPaths(activity).add(newFile.getAbsolutePath());
            }
        }
        activity.fileOperationHelper.scan(SB_ArchivesListActivity.getSelectedPaths(activity));
        activity.resetSelection();
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
