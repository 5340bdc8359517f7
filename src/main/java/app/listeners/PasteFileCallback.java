/*
 * Runs when a folder is picked for a search result. It copies the file at the pending item's path
 * through FileSizeFormatter.copy to a new name, made of the current time in milliseconds, inside
 * that folder. It then walks the copy with collectFilePaths and appends the gathered paths, then
 * the copy's own path, to deletedArray, passing the list to mFileOpHelper after each append.
 * Finally it clears the shared selectedFiles and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import app.utils.FileSizeFormatter;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class PasteFileCallback implements FolderPickerDialog.FolderPickListener {

    public final SearchResultClickListener pending;

    @Override
    public void onPick(Dialog dialog, String fileListPath, int operationMode) {
        String fileListName = DialogHelper.newBuilder("").append(new Date().getTime()).toString();
        // Example: folder /sdcard/Download at millisecond time T gives /sdcard/Download/T, a name
        // with no extension.
        String fileListName2 = DialogHelper.concat(fileListPath, "/", fileListName);
        File f2fileListName = new File(pending.item.path);
        File f2fileListPath2 = new File(fileListName2);
        FileSizeFormatter.copy(f2fileListName, f2fileListPath2);
        pending.holder.activity.filePaths = new ArrayList<>();
        pending.holder.activity.collectFilePaths(new File(fileListName2));
        pending.holder.activity.deletedArray.addAll(pending.holder.activity.filePaths);
        pending.holder.activity.mFileOpHelper.updatePaths(pending.holder.activity.deletedArray);
        pending.holder.activity.deletedArray.add(fileListName2);
        pending.holder.activity.mFileOpHelper.updatePaths(pending.holder.activity.deletedArray);
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        dialog.dismiss();
    }

    public PasteFileCallback(SearchResultClickListener listener) {
        pending = listener;
    }
}
