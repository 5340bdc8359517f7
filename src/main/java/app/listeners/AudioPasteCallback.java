/*
 * Folder-picker callback on the audio screen that passes SB_MyApplication.selectedFiles and the
 * picked folder's absolute path to FileSizeFormatter.copyItems. The paths it returns are appended
 * to the activity's selected list and media-scanned, then the shared selection is cleared and a
 * toast shown. Selection mode is left and the dialog dismissed either way.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioPasteCallback implements FolderPickerDialog.FolderPickListener {
    public final SB_AudioActivity activity;

    public AudioPasteCallback(SB_AudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPick(Dialog dialog, String path, int type) {
        // path is selected folder
        File f = new File(path);
        ArrayList<String> copyed = FileSizeFormatter.copyItems(activity.getApplicationContext(),
                SB_MyApplication.selectedFiles, f.getAbsolutePath());
        boolean selected = false;
        // When copyItems returns an empty list, the shared selectedFiles is kept and no toast
        // appears.
        if (copyed.size() != 0) {
            selected = true;
            SB_AudioActivity.getSelectedPaths(activity).addAll(copyed);
        }
        if (selected) {
            activity.mediaScanner.scan(SB_AudioActivity.getSelectedPaths(activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }

        // Runs even when nothing was copied.
        activity.exitSelectionMode();
        dialog.dismiss();
    }
}
