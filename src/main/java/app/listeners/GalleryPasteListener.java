/*
 * Pastes the shared selection into the folder picked in the dialog through
 * FileSizeFormatter.pasteFiles. When that call returns any paths, they join the activity's path
 * list, which is then scanned, and the shared selection and sort mode are reset.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.utils.FileSizeFormatter;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class GalleryPasteListener implements FolderPickerDialog.FolderPickListener {

    public final SB_GalleryActivity activity;

    public GalleryPasteListener(SB_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int fileCount) {

        boolean pasteSuccess = false;
        File destinationFolder = new File(folderPath);
        ArrayList<String> pastedFiles;
        pastedFiles = FileSizeFormatter.pasteFiles(activity, SB_MyApplication.selectedFiles, destinationFolder.getAbsolutePath());
        // An empty result skips the scan and keeps the shared selection, but selection mode still
        // ends and the dialog still closes.
        if (pastedFiles.size() != 0) {
            SB_GalleryActivity.getSelectedPaths(activity)
                    .addAll(pastedFiles);
            pasteSuccess = true;
        }
        if (pasteSuccess) {
            activity.permissionHelper.scan(SB_GalleryActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }
        activity.exitSelectionMode();
        dialog.dismiss();
    }

}
