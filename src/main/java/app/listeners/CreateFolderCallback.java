/*
 * Runs when a folder is picked for extracting a search result's archive. The activity extracts the
 * archive at the pending item's path into a new folder, named by the current time in milliseconds,
 * inside the picked folder. On success the new folder's files, then the folder itself, are
 * appended to deletedArray and passed to mFileOpHelper, and the shared selectedFiles is cleared;
 * the dialog is dismissed either way.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class CreateFolderCallback implements FolderPickerDialog.FolderPickListener {

    public final SearchResultClickListener pending;

    @Override
    public void onPick(Dialog dialog, String fileListPath, int operationMode) {
        String fileListName = DialogHelper.newBuilder("").append(new Date().getTime()).toString();
        String name = DialogHelper.concat(fileListPath, "/", fileListName);
        // extractZip takes the folder name and the parent separately, while name joins them for
        // collectFilePaths; with parent /sdcard and time T both mean /sdcard/T.
        if (pending.holder.activity.extractZip(pending.item.path, fileListName, fileListPath)) {
            pending.holder.activity.filePaths = new ArrayList<>();
            pending.holder.activity.collectFilePaths(new File(name));
            pending.holder.activity.deletedArray.addAll(pending.holder.activity.filePaths);
            pending.holder.activity.mFileOpHelper.updatePaths(pending.holder.activity.deletedArray);
            pending.holder.activity.deletedArray.add(name);
            pending.holder.activity.mFileOpHelper.updatePaths(pending.holder.activity.deletedArray);
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        dialog.dismiss();
    }

    public CreateFolderCallback(SearchResultClickListener listener) {
        pending = listener;
    }
}
