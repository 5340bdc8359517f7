/*
 * Moves the shared selection into the picked folder with File.renameTo. If any move succeeds, the
 * moved paths are scanned and the shared selection and sort mode are cleared. An entry whose
 * rename fails stays where it was and remains in the selection.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class PasteListener implements FolderPickerDialog.FolderPickListener {

    public final SB_ArchivesListActivity activity;

    public PasteListener(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int fileCount) {
        File clickedFolderFile;
        File selectedFile;
        boolean pasteSuccess = false;
        clickedFolderFile = new File(folderPath);
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            selectedFile = new File(SB_MyApplication.selectedFiles.get(i));
            File newSelectedFile = new File(clickedFolderFile, selectedFile.getName());
            // The case-insensitive checks skip the target folder itself and any entry whose new
            // path equals its current one, for example /a/x picked into /a.
            if ((!selectedFile.getAbsolutePath()
                    .equalsIgnoreCase(folderPath)) && (!selectedFile
                    .getAbsolutePath()
                    .equalsIgnoreCase(newSelectedFile.getAbsolutePath()))) {
                try {
                    // Set only when renameTo reports that the entry moved; the new path is then
                    // queued for the scan.
                    if (selectedFile.renameTo(newSelectedFile)) {
                        pasteSuccess = true;
                        SB_ArchivesListActivity.getSelectedPaths(activity).add(newSelectedFile.getAbsolutePath());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (pasteSuccess) {
            // The scan covers the activity's path list, which holds the new paths; the old
            // locations are not added to it here.
            activity.fileOperationHelper.scan(SB_ArchivesListActivity.getSelectedPaths(activity));

            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }
        // The selection is reset and the dialog closed even when nothing moved; in that case the
        // shared selection stays as it was.
        activity.resetSelection();
        dialog.dismiss();
    }
}
