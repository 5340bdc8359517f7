/*
 * Delete confirmation for the document screen. It gathers the adapter's checked paths plus every
 * file of each selected folder and deletes them with FileSizeFormatter.deleteAll. The paths that
 * deleteAll reports are added to the activity's selected-path list for the thumbnails loader to
 * scan. On proceed, the shared sort mode and selection are cleared whether or not anything was
 * deleted; cancel only dismisses.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import app.utils.FileSizeFormatter;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class DocumentSelectionCallback implements ConfirmDialog.ConfirmListener {
    public final SB_DocumentActivity activity;

    public DocumentSelectionCallback(SB_DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> paths = this.activity.adapter.getCheckedPaths();
        boolean changed = false;
        // Collect the files of every checked folder as well.
        for (int i = 0; i < this.activity.folders.size(); i++) {
            // Null folder entries are skipped. A selected folder with at least one file sets
            // changed, so the scan and exit run even if none of its files is then deleted.
            if (!(this.activity.folders.get(i) == null) && this.activity.folders.get(i).selected) {
                int i2 = 0;
                while (i2 < this.activity.folders.get(i).files.size()) {
                    paths.add(this.activity.folders.get(i).files.get(i2).path);
                    i2++;
                    changed = true;
                }
            }
        }
        paths.addAll(this.activity.adapter.getCheckedPaths());
        // Only the paths that deleteAll reports are added to the scan list.
        ArrayList<String> deleted = FileSizeFormatter.deleteAll(this.activity.getApplicationContext(), paths);
        if (deleted.size() != 0) {
            SB_DocumentActivity.getSelectedPaths(this.activity).addAll(deleted);
            changed = true;
        }
        if (changed) {
            SB_DocumentActivity documentActivity = this.activity;
            documentActivity.thumbnailsLoader.scanPaths(SB_DocumentActivity.getSelectedPaths(documentActivity));
            this.activity.exitSelectionMode();
        }
        // This reset runs regardless of changed.
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList();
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
