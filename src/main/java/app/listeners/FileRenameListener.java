/*
 * Applies a name typed in a rename dialog to one file or folder, collecting affected paths in the
 * activity's path list for its file-operation helper. Folders take the typed name as is, while
 * files keep their old extension. After a successful rename the selection is cleared and loader 4
 * is restarted on the UI thread through LoaderRestartTask.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import app.helpers.DialogHelper;

import java.io.File;

public class FileRenameListener implements RenameDialog.RenameListener {

    public final SB_DocumentListActivity activity;

    public final File file;

    /**
     * Supplies the parent folder for the new name; the rename itself is applied to file.
     */
    public final File oldFile;

    public FileRenameListener(SB_DocumentListActivity activity, File file, File oldFile){

        this.activity = activity;
        this.file = file;
        this.oldFile = oldFile;
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String text) {
        boolean renamed = false;
        if (file.isDirectory()) {
            File newFile = new File(oldFile.getParentFile(), text);
            try {
                // Old child paths are recorded before the move and new ones after it, so the
                // helper gets both; a null from listFiles throws here and is absorbed by the
                // catch.
                for (File f : file.listFiles()) {
                    SB_DocumentListActivity.getSelectedPaths(activity).add(f.getAbsolutePath());
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            SB_DocumentListActivity.getSelectedPaths(activity).add(file.getAbsolutePath());
            if (file.renameTo(newFile)) {
                try {
                    for (File f2 : newFile.listFiles()) {
                        try {
                            SB_DocumentListActivity.getSelectedPaths(activity).add(f2.getAbsolutePath());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                renamed = true;
            }
        } else {
            String ext = file.getName();
            try {
                // The extension starts at the last dot, e.g. "a.tar.gz" gives ".gz"; with no dot
                // lastIndexOf returns -1, substring throws and ext becomes empty.
                ext = ext.substring(ext.lastIndexOf("."));
            } catch (Exception e3) {
                // no extension
                ext = "";
            }
            // The new name is built from the typed text and the kept extension, in the old file's
            // folder.
            File newFile2 = new File(oldFile.getParentFile(), DialogHelper.concat(text, ext));
            SB_DocumentListActivity.getSelectedPaths(activity).add(file.getAbsolutePath());
            if (file.renameTo(newFile2)) {
                // The old path was recorded before the rename, and the new one is added only on
                // success.
                SB_DocumentListActivity.getSelectedPaths(activity).add(newFile2.getAbsolutePath());
                renamed = true;
            }
        }
        if (renamed) {
            activity.fileOperationHelper.setItems(SB_DocumentListActivity.getSelectedPaths(activity));
            activity.clearSelection();
            activity.runOnUiThread(new LoaderRestartTask(this));
        }
        try {
            dialog.dismiss();
        } catch (Exception e32) {
            e32.printStackTrace();
        }
    }

    @Override
    public void onCancel(View view, Dialog dialog, String text) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
