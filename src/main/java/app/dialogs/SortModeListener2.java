/*
 * Click handler that stores sort order 2, tells the dialog's listener a choice was made, and then
 * dismisses the dialog, in that order.
 */
package app.dialogs;

import android.view.View;

import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class SortModeListener2 implements View.OnClickListener {
    public final SortDialogFragment sortDialog;

    public SortModeListener2(SortDialogFragment sortDialogFragment) {
        sortDialog = sortDialogFragment;
    }

    @Override
    public void onClick(View v) {
        SB_MyApplication.saveSortOrder(sortDialog.activity, 2);
        sortDialog.listener.onSelected(sortDialog.dialog);
        sortDialog.dialog.dismiss();
    }
}
