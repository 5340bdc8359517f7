/*
 * Handles the rename dialog for the audio screen. On confirm it collects the paths to move, makes
 * a sibling path with the new name (via mkdir when it is absent) and moves the paths into it
 * through FileSizeFormatter. It then deletes an old directory, records old and new paths in the
 * activity's selected-path list, and has the media scanner rescan them before leaving selection
 * mode. Confirm and cancel both dismiss the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;

import app.dialogs.RenameDialog;
import app.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;

public class RenameFileCallback implements RenameDialog.RenameListener {

    public final File file;
    public final SB_AudioActivity activity;

    public RenameFileCallback(SB_AudioActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onConfirm(View v, Dialog dialog, String filename) {
        ArrayList<String> files = new ArrayList<String>();
        boolean mediaScannerNeedsToUpdate = false;
        try {
            if (file.isDirectory()) {
                // Only direct children are collected. If listFiles returns null, the loop throws
                // and the inner catch absorbs it, leaving the list empty.
                File[] inDir = file.listFiles();
                try {
                    for (File f : inDir) {
                        files.add(f.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                files.add(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: renaming /music/old to "new" targets /music/new.
        File newFile = new File(file.getParentFile(), filename);
        if (!newFile.exists())
            FileSizeFormatter.mkdir(activity.getApplicationContext(), newFile);
        ArrayList<String> newFilePaths = FileSizeFormatter.moveFiles(activity.getApplicationContext(), files, newFile.getAbsolutePath());
        // A plain source file is not deleted here; only a source directory is.
        if (file.isDirectory())
            FileSizeFormatter.deleteFile(activity.getApplicationContext(), file.getAbsolutePath());
        // An empty result means nothing moved, so no paths are recorded, no scan runs and
        // selection mode stays on.
        if (newFilePaths.size() != 0) {
            mediaScannerNeedsToUpdate = true;
            // Old child paths, the old path itself and the new paths are all added, so the scan
            // covers both where the files were and where they are now.
            SB_AudioActivity.getSelectedPaths(activity).addAll(files);
            SB_AudioActivity.getSelectedPaths(activity).add(file.getAbsolutePath());
            SB_AudioActivity.getSelectedPaths(activity).addAll(newFilePaths);
        }
        if (mediaScannerNeedsToUpdate) {
            activity.mediaScanner.scanFiles(SB_AudioActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(View v, Dialog dialog, String filename) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
