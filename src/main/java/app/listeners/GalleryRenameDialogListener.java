/*
 * Renames a gallery item by moving it: a folder with the entered name is made beside the original,
 * and the original's children, or the file itself, are moved into it. If anything moved, the old
 * and new paths are added to the selected paths and handed to permissionHelper, and selection mode
 * ends. Cancel only dismisses the dialog.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;

import java.io.File;
import java.util.ArrayList;

public class GalleryRenameDialogListener implements RenameDialog.RenameListener {

    public final SB_GalleryActivity activity;
    public final File file;

    public GalleryRenameDialogListener(SB_GalleryActivity activity, File file) {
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
        // The new folder sits beside the original: for a file /sdcard/Pics and the name Trip it is
        // /sdcard/Trip.
        File newPath = new File(file.getParentFile(), path);
        if (!newPath.exists()) {
            // The folder is created only when missing, so an existing folder with that name
            // receives the files as well.
            FileSizeFormatter.createFolder(activity,newPath);
        }
        ArrayList<String> movedFiles = FileSizeFormatter.moveFiles(activity, paths, newPath.getAbsolutePath());
        if (movedFiles.size() != 0) {
            updated = true;
            // Both the source paths and the moved paths go into the list.
            SB_GalleryActivity.getSelectedPaths(activity).addAll(paths);
            SB_GalleryActivity.getSelectedPaths(activity).addAll(movedFiles);
        }
        if (updated) {
            activity.permissionHelper.setItems( SB_GalleryActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
