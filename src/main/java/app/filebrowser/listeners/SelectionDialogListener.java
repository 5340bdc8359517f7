/*
 * Confirm-dialog handler for deleting the current selection. Proceeding deletes every file
 * selected in the adapter, scans the fragment's selected paths, clears the selection and resets
 * the shared selection state, and cancelling only closes the dialog.
 */
package app.filebrowser.listeners;

import android.app.Dialog;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.util.ArrayList;

public class SelectionDialogListener implements ConfirmDialog.ConfirmListener {

    public final FileBrowserFragment browser;

    public SelectionDialogListener(FileBrowserFragment browserFragment) {
        this.browser = browserFragment;
    }

    @Override
    public void onProceed(Dialog dialog) {

        // The selected files are read before clearSelection runs, since clearing would empty the
        // adapter's selection.
        ArrayList<String> arrayList = FileBrowserFragment.getAdapter(browser).getSelectedFiles();
        FileBrowserFragment.deleteFilesOf(browser, arrayList);
        FileBrowserFragment.getDialogHelper(browser).scanFiles(FileBrowserFragment.getSelectedPaths(browser));
        FileBrowserFragment.clearSelection(browser);
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();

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
