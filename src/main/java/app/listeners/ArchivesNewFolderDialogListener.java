/*
 * Extracts the clicked archive into a new subfolder of the picked folder. On success, the files
 * found under that subfolder and then the subfolder itself are added to the activity's selected
 * paths, which are passed to fileOperationHelper after each addition, and the global sort mode and
 * selection are reset.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class ArchivesNewFolderDialogListener implements FolderPickerDialog.FolderPickListener {

    public final ArchivesSelectClickListener holder;

    public ArchivesNewFolderDialogListener(ArchivesSelectClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPick(Dialog dialog, String path, int id) {
        // The subfolder is named by the current time in milliseconds, so a time T gives the path
        // <picked>/T.
        String newFolderName = DialogHelper.newBuilder("").append(new Date().getTime()).toString();
        String newFolderPath = DialogHelper.join(path, "/", newFolderName);
        // extractZip gets this row's archive path, the new folder name and the picked parent. When
        // it returns false nothing is recorded, but the selection is still reset and the dialog is
        // still closed.
        if (holder.header.extractZip(holder.holder.path, newFolderName, path)) {
            holder.header.activity.filePaths = new ArrayList<>();
            // filePaths is emptied first so that it holds only what collectFiles gathers under the
            // new folder.
            holder.header.activity.collectFiles(new File(newFolderPath));
            SB_ArchivesListActivity.getSelectedPaths(holder.header.activity).addAll(holder.header.activity.filePaths);
            holder.header.activity.fileOperationHelper.setItems(SB_ArchivesListActivity.getSelectedPaths(holder.header.activity));
            SB_ArchivesListActivity.getSelectedPaths(holder.header.activity).add(newFolderPath);
            holder.header.activity.fileOperationHelper.setItems(SB_ArchivesListActivity.getSelectedPaths(holder.header.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        holder.header.activity.resetSelection();
        dialog.dismiss();
    }
}
