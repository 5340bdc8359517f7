/*
 * Runs when the confirm dialog on the audio screen is accepted. It gathers the file paths of every
 * selected folder plus the adapter's selected paths and runs them through
 * FileSizeFormatter.filterItems. The returned paths are appended to the activity's selected-path
 * list, which is then media-scanned before the activity leaves selection mode. The shared
 * SB_MyApplication selection is reset and the dialog dismissed whether or not anything was found.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class AudioConfirmListener implements ConfirmDialog.ConfirmListener {
    public final SB_AudioActivity activity;

    public AudioConfirmListener(SB_AudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        boolean selected = false;
        ArrayList<String> paths = new ArrayList<>();
        // Null entries in folders are skipped. A selected folder adds each of its files, and
        // selected becomes true as soon as one file is added, even if filterItems later returns
        // nothing.
        for (int i = 0; i < activity.folders.size(); i++) {
            if (activity.folders.get(i) != null && activity.folders.get(i).selected) {
                for (int i2 = 0; i2 < activity.folders.get(i).files.size(); i2++) {
                    paths.add(activity.folders.get(i).files.get(i2).path);
                    selected = true;
                }
            }
        }

        paths.addAll(activity.adapter.getSelectedFolderPaths());
        // Only the list returned by filterItems, not the raw paths, is appended to the activity's
        // selected paths.
        ArrayList<String> filter = FileSizeFormatter.filterItems(activity.getApplicationContext(), paths);
        if (filter.size()!=0) {
            SB_AudioActivity.getSelectedPaths(activity).addAll(filter);
            selected = true;
        }
        // The scan and the exit from selection mode happen only if a selected folder had files or
        // filterItems returned something.
        if (selected) {
            activity.mediaScanner.scan(SB_AudioActivity.getSelectedPaths(activity));
            activity.exitSelectionMode();
        }
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        // A failure while dismissing is only logged, so it cannot stop this callback.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
