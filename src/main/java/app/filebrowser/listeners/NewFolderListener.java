/*
 * Calls FileBrowserFragment.unzipFile for the clicked item's archive, with a time-based folder
 * name and the folder the user picked. When that call returns true, the new folder's contents and
 * then the folder itself are queued for media scanning, and the shared selection state is reset.
 * The selection is cleared and the picker dismissed either way.
 */
package app.filebrowser.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class NewFolderListener implements
        FolderPickerDialog.FolderPickListener {

    public final FileOpenClickListener owner;

    public NewFolderListener(FileOpenClickListener fileOpenClickListener) {
        owner = fileOpenClickListener;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {

        // The child name is the current time in milliseconds, so targetPath2 for /sdcard/Docs at
        // 1234 ms is /sdcard/Docs/1234.
        String childName = DialogHelper.builder("").append(new Date().getTime()).toString();
        String targetPath2 = DialogHelper.concat(targetPath,"/",childName);

        if (FileBrowserFragment.unzipFile(owner.holder.browser, owner.item.path, childName, targetPath)){
            FileBrowserFragment.setCollectedPaths(owner.holder.browser, new ArrayList<String>());
            FileBrowserFragment.collectPathsOf(owner.holder.browser, new File(targetPath2));
            FileBrowserFragment.getSelectedPaths(owner.holder.browser).addAll(FileBrowserFragment.getCollectedPaths(owner.holder.browser));
            FileBrowserFragment.getDialogHelper(owner.holder.browser).scanFiles(FileBrowserFragment.getSelectedPaths(owner.holder.browser));
            // The folder path is appended after its contents and the list is scanned again, so the
            // second scan also covers the folder.
            FileBrowserFragment.getSelectedPaths(owner.holder.browser).add(targetPath2);
            FileBrowserFragment.getDialogHelper(owner.holder.browser).scanFiles(FileBrowserFragment.getSelectedPaths(owner.holder.browser));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }

        FileBrowserFragment.clearSelection(owner.holder.browser);

        dialog.dismiss();
    }
}
