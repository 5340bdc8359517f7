/*
 * Folder-picker callback that copies the tapped item's path into the picked folder under a new
 * name, the current epoch milliseconds (for example 1700000000000). It then re-collects every path
 * under the copy, appends them to the directory activity's changed-path list and media-scans that
 * list. After that it adds the new top path itself and scans again. Finally the shared
 * SB_MyApplication selection is reset and the dialog dismissed.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class FileCopyCallback implements FolderPickerDialog.FolderPickListener {
    public final FileItemClickListener state;

    public FileCopyCallback(FileItemClickListener state){
        this.state = state;
    }

    @Override
    public void onPick(Dialog dialog, String path, int type) {
        // A millisecond timestamp as the name gives a new target on each pick, unless two picks
        // land in the same millisecond.
        String name = "" + new Date().getTime();
        String newPath = DialogHelper.joinPath(path, "/", name);
        FileSizeFormatter.copyFile(new File(state.item.path), new File(newPath));
        // collectedFiles is replaced before collectFilePaths runs, so only paths under the new
        // copy are appended.
        state.owner.directory.collectedFiles = new ArrayList<String>();
        state.owner.directory.collectFilePaths(new File(newPath));
        SB_DirectoryActivity.getChangedPaths(state.owner.directory).addAll(state.owner.directory.collectedFiles);
        state.owner.directory.mediaScanHelper.scan(SB_DirectoryActivity.getChangedPaths(state.owner.directory));

        // The changed-path list still holds the entries from the first scan, so this second scan
        // submits them again along with newPath.
        SB_DirectoryActivity.getChangedPaths(state.owner.directory).add(newPath);
        state.owner.directory.mediaScanHelper.scan(SB_DirectoryActivity.getChangedPaths(state.owner.directory));
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<String>();
        dialog.dismiss();
    }
}
