/*
 * Moves the globally selected files into the folder picked in the dialog. moveFiles returns the
 * paths it produced. If there are any, they are added to the gallery's selected paths and handed
 * to permissionHelper, the global selection is cleared and a toast is shown. Selection mode ends
 * and the dialog closes whether or not anything moved.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class GalleryPasteDialogListener implements FolderPickerDialog.FolderPickListener {

    public final SB_GalleryActivity activity;

    public GalleryPasteDialogListener(SB_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String path, int id) {
        File copiedFile = new File(path);
        ArrayList<String> copiedFiles = FileSizeFormatter.moveFiles(activity, SB_MyApplication.selectedFiles, copiedFile.getAbsolutePath());
        boolean updated = false;
        // An empty result leaves SB_MyApplication.selectedFiles and the sort mode as they were.
        if (copiedFiles.size() != 0) {
            updated = true;
            SB_GalleryActivity.getSelectedPaths(activity).addAll(copiedFiles);
        }
        if (updated) {
            activity.permissionHelper.setItems( SB_GalleryActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.toast(activity, "Paste Sucessfully", 0);
        }
        activity.exitSelectionMode();
        dialog.dismiss();
    }
}
