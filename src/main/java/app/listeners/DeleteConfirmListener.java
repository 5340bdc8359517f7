/*
 * Deletes the directory screen's selected paths once the user confirms, then refreshes the listing
 * and leaves the screen. The first path decides the route for all of them. Under the external
 * storage root, files are removed with File.delete and folders through the activity's
 * deleteRecursive. Elsewhere, each entry goes through the FileSizeFormatter helpers and the
 * changed paths are collected in the activity's list. Whatever the outcome, the shared selection
 * and sort mode are reset, the paste and move buttons hidden, and the dialog closed before
 * onBackPressed.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import app.dialogs.ConfirmDialog;
import app.utils.FileSizeFormatter;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {

    public final SB_DirectoryActivity activity;

    public DeleteConfirmListener(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {

        boolean deleteSuccess;
        ArrayList<String> filesToDelete = activity.fileAdapter.getSelectedPaths();
        deleteSuccess = false;
        // Only the first selected path is tested; an empty selection makes get(0) throw before
        // anything is deleted.
        if (filesToDelete.get(0)
                .startsWith(Environment.getExternalStorageDirectory()
                        .getAbsolutePath())) {
            for (int i = 0; i < filesToDelete.size(); i++) {
                File selectedFile = new File(filesToDelete.get(i));
                if (selectedFile.isDirectory()) {
                    activity.deleteRecursive(filesToDelete.get(i));
                    // Any directory counts as a success here, whatever deleteRecursive does.
                    deleteSuccess = true;
                } else {
                    boolean isMultiDeleted = selectedFile.delete();
                    if (isMultiDeleted) {
                        deleteSuccess = true;
                    }
                }
            }
        } else {
            for (int i = 0; i < filesToDelete.size(); i++) {
                File selectedFile = new File(filesToDelete.get(i));
                if (selectedFile.isDirectory()) {
                    try {
                        // Children one level down are deleted first. Each child's path is recorded
                        // before the attempt, and the folder's path is recorded again after every
                        // child that is deleted.
                        for (File insideSelectedFile : selectedFile.listFiles()) {
                            SB_DirectoryActivity.getChangedPaths(activity)
                                    .add(insideSelectedFile.getAbsolutePath());
                            boolean isMultiDeleted = FileSizeFormatter.deleteFile(
                                    activity.getApplicationContext(), insideSelectedFile);
                            if (isMultiDeleted) {
                                deleteSuccess = true;
                                SB_DirectoryActivity.getChangedPaths(activity)
                                        .add(selectedFile.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        // A null listFiles result lands here, and the folder itself is still
                        // attempted below.
                        e.printStackTrace();
                    }
                    SB_DirectoryActivity.getChangedPaths(activity)
                            .add(selectedFile.getAbsolutePath());
                    if (FileSizeFormatter.deleteDirectory(
                            activity.getApplicationContext(), selectedFile)) {
                        deleteSuccess = true;
                    }
                } else {
                    boolean isMultiDeleted = FileSizeFormatter.deleteFile(
                            activity.getApplicationContext(), selectedFile);
                    if (isMultiDeleted) {
                        deleteSuccess = true;
                        SB_DirectoryActivity.getChangedPaths(activity)
                                .add(selectedFile.getAbsolutePath());
                    }
                }
            }
        }
        // The scan and reload run only if something reported success; the scan covers the original
        // selection, not the changed-paths list.
        if (deleteSuccess) {
            activity.mediaScanHelper.scan(filesToDelete);
            activity.loadDirectory(activity.currentPath);
        }
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        activity.btnPaste.setVisibility(View.GONE);
        activity.btnMoveTo.setVisibility(View.GONE);
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        activity.onBackPressed();
    }

    @Override
    public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
