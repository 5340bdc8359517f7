/*
 * Moves the app-wide selected files into the picked folder through FileSizeFormatter.moveFiles and
 * records the paths it returns on the shortcut activity. Any returned path counts as success and
 * triggers the helper update, the shared state reset and the toast; selection mode is left and the
 * dialog closed either way.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class ShortcutMoveListener implements FolderPickerDialog.FolderPickListener {


    public final SB_ShorcuteActivity activity;

    public ShortcutMoveListener(SB_ShorcuteActivity activity){
        this.activity = activity;

    }

    @Override
    public void onPick(Dialog dialog, String folder, int i) {
        boolean movedTo = false;
        File moveToPath = new File(folder);
        // The destination is turned into an absolute path first; an empty result means nothing was
        // reported moved, and the shared selection is then kept.
        ArrayList<String> files = FileSizeFormatter.moveFiles(activity.getApplicationContext(), SB_MyApplication.selectedFiles, moveToPath.getAbsolutePath());
        if (files.size() != 0) {
            movedTo = true;
            SB_ShorcuteActivity.selectedPathsOf(activity).addAll(files);
        }
        if (movedTo) {
            activity.fileOperationHelper.setItems(SB_ShorcuteActivity.selectedPathsOf(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }
        activity.exitSelectionMode();

        dialog.dismiss();
    }
}
