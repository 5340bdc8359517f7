/*
 * Pastes the app-wide selection into the picked folder through FileSizeFormatter.copyTo, which
 * returns a list of pasted paths. A non-empty result is added to the activity's selected-path
 * list, which the thumbnails loader scans. The shared sort mode and selection are then cleared and
 * a success toast is shown. Selection mode ends and the dialog closes either way.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.utils.FileSizeFormatter;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class DocumentPasteCallback2 implements FolderPickerDialog.FolderPickListener {
    public final SB_DocumentActivity activity;

    public DocumentPasteCallback2(SB_DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override
    public void onPick(Dialog dialog, String str, int i) {
        boolean changed;
        File file = new File(str);

        // The picked path is made absolute before it reaches copyTo.
        ArrayList<String> pasted = FileSizeFormatter.copyTo(this.activity.getApplicationContext(), SB_MyApplication.selectedFiles, file.getAbsolutePath());
        if (pasted.size() != 0) {
            changed = true;
            SB_DocumentActivity.getSelectedPaths(this.activity).addAll(pasted);
        } else {
            changed = false;
        }
        // An empty result shows no toast and leaves the shared selection in place.
        if (changed) {
            SB_DocumentActivity documentActivity = this.activity;
            documentActivity.thumbnailsLoader.scanPaths(SB_DocumentActivity.getSelectedPaths(documentActivity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList();
            DialogHelper.showToast(this.activity, "Paste Sucessfully", 0);
        }

        this.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
