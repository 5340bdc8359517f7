/*
 * Runs when a destination folder is picked for pasting documents. The application-wide
 * selectedFiles are copied there by FileSizeFormatter.copyFiles. The returned paths are added to
 * the activity's selected paths and passed to the thumbnails loader's scanFiles. Selection mode
 * ends and the dialog closes whether or not anything was copied.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class DocumentPasteCallback implements FolderPickerDialog.FolderPickListener {
    public final SB_DocumentActivity activity;

    public DocumentPasteCallback(SB_DocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String path, int i) {
        File destDir = new File(path);
        ArrayList<String> selec = FileSizeFormatter.copyFiles(activity.getApplicationContext(), SB_MyApplication.selectedFiles, destDir.getAbsolutePath());
        boolean success = false;
        // An empty result from copyFiles counts as failure, so the shared selection is kept and no
        // toast appears.
        if (selec.size() != 0) {
            success = true;
            SB_DocumentActivity.getSelectedPaths(activity).addAll(selec);
        }
        if (success) {
        	activity.thumbnailsLoader.scanFiles(SB_DocumentActivity.getSelectedPaths(activity));
        	// Setting sortMode to 0 and replacing selectedFiles clears the application-wide state
        	// left by this operation.
        	SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        }
        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
