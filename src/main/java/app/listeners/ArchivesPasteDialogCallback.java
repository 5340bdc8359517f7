/*
 * Pastes the app-wide list of selected file paths into a folder picked in a dialog. Each file is
 * copied into that folder unless it is the folder itself or already sits at the destination, and
 * its destination path is added to the activity's selected paths. When at least one copy
 * succeeded, those paths go to the media scan, the shared selection and sort mode are reset and a
 * message is shown; the activity selection is then reset and the dialog dismissed either way.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.files.FileCopier;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ArchivesPasteDialogCallback implements FolderPickerDialog.FolderPickListener {
    private final SB_ArchivesListActivity activity;

    public ArchivesPasteDialogCallback(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int archives_count) {
        File fl = new File(folderPath);
        boolean pasted = false;
        for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
            File src = new File(SB_MyApplication.selectedFiles.get(i));
            File dst = new File(fl, src.getName());
            // Skip the target folder itself and files already in it
            if (src.getAbsolutePath().equalsIgnoreCase(folderPath) || src.getAbsolutePath().equalsIgnoreCase(dst.getAbsolutePath())) {
                continue;
            }
            try {
                FileCopier.copy(src, fl);
                pasted = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            SB_ArchivesListActivity.getSelectedPaths(activity).add(dst.getAbsolutePath());
        }
        if (pasted) {
            activity.fileOperationHelper.scan(SB_ArchivesListActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showMessage(activity, "Paste Sucessfully", 0);
        }
        activity.resetSelection();
        dialog.dismiss();
    }
}
