/*
 * Moves the app-wide selected files into the folder picked in a dialog by renaming each one and
 * records each new path on the activity. If at least one move worked, the paths go to the
 * file-operation helper, the shared sort mode and selection are reset and a toast is shown. The
 * selection is cleared and the dialog closed either way.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class DocumentPasteListener implements FolderPickerDialog.FolderPickListener {
    public final SB_DocumentListActivity activity;

    public DocumentPasteListener(SB_DocumentListActivity activity){
        this.activity = activity;

    }

    @Override
    public void onPick(Dialog dialog, String paramFile, int i) {
        boolean movedTo = false;
        File moveToPath = new File(paramFile);
        for (int j = 0; j < SB_MyApplication.selectedFiles.size(); j++) {
            File moveFromPath = new File(SB_MyApplication.selectedFiles.get(j));
            File finalPath = new File(moveToPath, moveFromPath.getName());
            // Skips a file that is the target folder itself or already sits at its destination,
            // both compared ignoring case; e.g. "/a/x" picked into "/a" gives "/a/x" and is
            // skipped.
            if (!moveFromPath.getAbsolutePath().equalsIgnoreCase(paramFile) && !moveFromPath.getAbsolutePath().equalsIgnoreCase(finalPath.getAbsolutePath())) {
                boolean renamed = false;
                try {
                    // movedTo becomes true once the rename call reports success.
                    renamed = moveFromPath.renameTo(finalPath);
                    if (renamed && !movedTo) movedTo = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (renamed) {
                    // Only successful renames add their new path; failed ones are dropped without
                    // notice.
                    SB_DocumentListActivity.getSelectedPaths(activity).add(finalPath.getAbsolutePath());
                }
            }
        }
        if (movedTo) {
            activity.fileOperationHelper.setItems(SB_DocumentListActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }
        // The selection is cleared even when nothing moved, while the shared selected-file list is
        // kept in that case.
        activity.clearSelection();

        dialog.dismiss();
    }
}
