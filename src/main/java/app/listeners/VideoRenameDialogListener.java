/*
 * Renames a video item by moving it: a folder with the entered name is made beside the original,
 * and the original's children, or the file itself, are moved into it. For a directory, the old
 * path is then passed to scanPath. If anything moved, the new paths, the original path and the
 * source paths are recorded and handed to fileOperationHelper, and selection mode ends. Cancel
 * only dismisses the dialog.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoRenameDialogListener implements RenameDialog.RenameListener {

    public final SB_VideoActivity activity;
    public final File file;

    public VideoRenameDialogListener(SB_VideoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String path) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String path) {
        ArrayList<String> paths = new ArrayList<>();
        boolean updated = false;
        try {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                try {
                    // listFiles returns null for a folder that cannot be read; the loop then
                    // throws, the exception is caught and paths stays empty.
                    for (File f : children) {
                        paths.add(f.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                paths.add(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a file /sdcard/Movies and the name Trip, the target is /sdcard/Trip, which is
        // created only when missing.
        File newPath = new File(file.getParentFile(), path);
        if (!newPath.exists()) {
            FileSizeFormatter.createFolder(activity.getApplicationContext(), newPath);
        }
        ArrayList<String> movedFiles = FileSizeFormatter.moveFiles(activity.getApplicationContext(), paths, newPath.getAbsolutePath());
        // This runs after the move and rechecks isDirectory, so the old folder's path is scanned
        // even if nothing was moved.
        if (file.isDirectory()) {
            FileSizeFormatter.scanPath(activity.getApplicationContext(), file.getAbsolutePath());
        }
        if (movedFiles.size() != 0) {
            updated = true;
            SB_VideoActivity.getSelectedPaths(activity).addAll(movedFiles);
            // The order in the list is the moved paths, then the original item's path, then its
            // old child paths.
            SB_VideoActivity.getSelectedPaths(activity).add(file.getAbsolutePath());
            SB_VideoActivity.getSelectedPaths(activity).addAll(paths);
        }
        if (updated) {
            activity.fileOperationHelper.setItems(SB_VideoActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
