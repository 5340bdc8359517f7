/*
 * After the delete confirmation in search, removes each selected result: directories through the
 * activity's recursive delete, plain files through File.delete. If anything was removed, the
 * selected paths go to the file-operation helper's scan. The shared selection and sort mode are
 * then reset, the move and copy icons hidden, the dialog closed and the activity sent back. Cancel
 * only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class SearchDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final SB_SearchActivity activity;

    public SearchDeleteCallback(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> selectedPaths = activity.resultAdapter.getSelectedPaths();
        boolean changesMade = false;
        for (int i = 0; i < selectedPaths.size(); i++) {
            boolean deleted = false;
            File deleteFile = new File(selectedPaths.get(i));
            // A directory counts as deleted as soon as deleteRecursive is called, because its
            // result is not checked here; a plain file counts only when delete() returns true.
            if (deleteFile.isDirectory()) {
                activity.deleteRecursive(selectedPaths.get(i));
                deleted = true;
            } else if (deleteFile.delete()) {
                deleted = true;
            }
            if (deleted)
                changesMade = true;
        }
        if (changesMade) {
            activity.mFileOpHelper.scan(selectedPaths);
        }
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        activity.moveIcon.setVisibility(View.GONE);
        activity.copyIcon.setVisibility(View.GONE);
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.onBackPressed();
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
