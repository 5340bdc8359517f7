/*
 * Deletes the gallery selection after confirmation. Every file of each selected album, plus the
 * adapter's selected images, is passed to deleteFiles, whose returned paths join the selected
 * paths and go to permissionHelper. The global sort mode and selection are reset whether or not
 * anything was deleted. Cancel only dismisses the dialog.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class GallerySelectionDialogListener implements ConfirmDialog.ConfirmListener {

    public final SB_GalleryActivity activity;

    public GallerySelectionDialogListener(SB_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        // The children of each selected album are collected into a new list, followed by the
        // selected image paths. Null album slots are skipped.
        ArrayList<String> paths = new ArrayList<String>();
        boolean updated = false;
        for (int index = 0; index < activity.albums.size(); index++) {
            if (activity.albums.get(index) != null && activity.albums.get(index).selected) {
                int child = 0;
                while (child < activity.albums.get(index).files.size()) {
                    paths.add(activity.albums.get(index).files.get(child).path);
                    child++;
                    // updated turns true as soon as a selected album has any file, even if
                    // deleting it later fails, so permissionHelper is still called and selection
                    // mode still ends.
                    updated = true;
                }
            }
        }
        paths.addAll(activity.adapter.getSelectedImagePaths());
        ArrayList<String> deletedFiles = FileSizeFormatter.deleteFiles(activity, paths);
        if (deletedFiles.size() != 0) {
            SB_GalleryActivity.getSelectedPaths(activity).addAll(deletedFiles);
            updated = true;
        }
        if (updated) {
            activity.permissionHelper.setItems(SB_GalleryActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        // These resets run on every proceed, including when nothing was deleted.
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<String>();
        try {
            // Any exception from dismiss is printed and swallowed, so this callback does not
            // throw.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
