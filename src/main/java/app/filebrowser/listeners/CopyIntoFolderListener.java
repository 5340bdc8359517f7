package app.filebrowser.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Uses the same timestamped child folder and the same two-step scan as NewFolderListener.
 */
public class CopyIntoFolderListener implements FolderPickerDialog.FolderPickListener {

    public final FileOpenClickListener owner;

    public CopyIntoFolderListener(FileOpenClickListener fileOpenClickListener) {
        owner = fileOpenClickListener;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {
        String childName = DialogHelper.builder("").append(new Date().getTime()).toString();
        String targetPath2 = DialogHelper.concat(targetPath, "/", childName);

        File file = new File(owner.item.path);
        File targetDir = new File(targetPath2);
        // The scan and reset below run whatever the outcome of this call.
        fc.b_2.a(file, targetDir);

        owner.holder.browser.setCollectedPaths(new ArrayList<String>());
        owner.holder.browser.collectPathsOf(new File(targetPath2));
        owner.holder.browser.getSelectedPaths().addAll(owner.holder.browser.getCollectedPaths());
        owner.holder.browser.getDialogHelper().scanFiles(owner.holder.browser.getSelectedPaths());
        owner.holder.browser.getSelectedPaths().add(targetPath2);
        owner.holder.browser.getDialogHelper().scanFiles(owner.holder.browser.getSelectedPaths());
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();

        owner.holder.browser.clearSelection();

        dialog.dismiss();
    }
}
