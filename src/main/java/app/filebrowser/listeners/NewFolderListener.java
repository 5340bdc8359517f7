package app.filebrowser.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Unzips the owner's item into a new child folder under the picked folder, named by the current
 * time in milliseconds.
 */
public class NewFolderListener implements
        FolderPickerDialog.FolderPickListener {

    public final FileOpenClickListener owner;

    public NewFolderListener(FileOpenClickListener fileOpenClickListener) {
        owner = fileOpenClickListener;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {

        String childName = DialogHelper.builder("").append(new Date().getTime()).toString();
        String targetPath2 = DialogHelper.concat(targetPath,"/",childName);

        // Scanning and the global reset run only when unzipFile reports success.
        if (owner.holder.browser.unzipFile(owner.item.path, childName, targetPath)){
            owner.holder.browser.setCollectedPaths(new ArrayList<String>());
            owner.holder.browser.collectPathsOf(new File(targetPath2));
            owner.holder.browser.getSelectedPaths().addAll(owner.holder.browser.getCollectedPaths());
            owner.holder.browser.getDialogHelper().scanFiles(owner.holder.browser.getSelectedPaths());
            // The folder path is added after the first scan, then the whole list is scanned again
            // with the folder included.
            owner.holder.browser.getSelectedPaths().add(targetPath2);
            owner.holder.browser.getDialogHelper().scanFiles(owner.holder.browser.getSelectedPaths());
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }

        owner.holder.browser.clearSelection();

        dialog.dismiss();
    }
}
