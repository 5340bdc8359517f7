/*
 * Handles a click on the sort dialog's extension radio button: saves sort mode 4, notifies the
 * owner's listener, which must be set because no null check is made, and dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class SortMode4Listener implements View.OnClickListener {
    public final SortDialogFragment owner;

    public SortMode4Listener(SortDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SB_MyApplication.saveSortOrder(owner.activity, 4);
        owner.listener.onSelected(owner.dialog);
        owner.dialog.dismiss();
    }
}
