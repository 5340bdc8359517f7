/*
 * Folder-picker callback that calls the owner's unzip on the tapped item's path with a name made
 * of the current epoch milliseconds, inside the picked folder. On a true result it collects the
 * paths under the new folder into the directory activity's changed-path list, media-scans them,
 * adds the folder path, scans again and resets the shared selection. The dialog is dismissed
 * whatever unzip returns.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class FolderMoveCallback implements FolderPickerDialog.FolderPickListener {
    public final FileItemClickListener state;

    public FolderMoveCallback(FileItemClickListener state){
        this.state = state;
    }

    @Override
    public void onPick(Dialog dialog, String path, int type) {
        // The same timestamp name goes to unzip and into newPath, so the later collection reads
        // the folder unzip was asked to fill.
        String name = "" + new Date().getTime();
        String newPath = DialogHelper.joinPath(path, "/", name);
        if (state.owner.unzip(state.item.path, name, path)) {
            // collectedFiles is replaced so that only paths under newPath are appended.
            state.owner.directory.collectedFiles = new ArrayList<String>();
            state.owner.directory.collectFilePaths(new File(newPath));
            SB_DirectoryActivity.getChangedPaths(state.owner.directory).addAll(state.owner.directory.collectedFiles);
            state.owner.directory.mediaScanHelper.scan(SB_DirectoryActivity.getChangedPaths(state.owner.directory));

            SB_DirectoryActivity.getChangedPaths(state.owner.directory).add(newPath);
            state.owner.directory.mediaScanHelper.scan(SB_DirectoryActivity.getChangedPaths(state.owner.directory));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<String>();
        }
        // A false result from unzip leaves SB_MyApplication.selectedFiles unchanged.
        dialog.dismiss();
    }
}
