/*
 * Handles a click on the sort dialog's length radio button: saves sort mode 5, notifies the
 * owner's listener, which must be set because no null check is made, and dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class SortMode5Listener implements View.OnClickListener {

    public final SortDialogFragment owner;

    public SortMode5Listener(SortDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SB_MyApplication.saveSortOrder(owner.activity, 5);
        owner.listener.onSelected(owner.dialog);
        owner.dialog.dismiss();
    }
}
