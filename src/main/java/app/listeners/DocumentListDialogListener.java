/*
 * Answers the delete confirmation on the document list: proceeding deletes the adapter's selected
 * paths, hands the activity's path list to its file-operation helper, clears the selection and
 * resets the app-wide sort mode and shared file selection, while cancelling only closes the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class DocumentListDialogListener implements ConfirmDialog.ConfirmListener {



    public final SB_DocumentListActivity activity;

    public DocumentListDialogListener(SB_DocumentListActivity context){
       this.activity = context;

    }

    @Override
    public void onProceed(Dialog dialog) {
        ArrayList<String> selectedFiles = activity.adapter.getSelectedPaths();
        activity.deleteFiles(selectedFiles);
        activity.fileOperationHelper.setItems(SB_DocumentListActivity.getSelectedPaths(activity));
        activity.clearSelection();
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
        // Errors from dismiss are printed and swallowed, so the state reset above still stands.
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
